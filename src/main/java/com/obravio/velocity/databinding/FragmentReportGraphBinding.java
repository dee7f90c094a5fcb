/*
 * Binds the fragment_report_graph layout, whose root and three looked-up children are all
 * LinearLayouts. The static inflate overloads create the views and then call bind, which also
 * works on an already inflated root. bind resolves brand_split_layout, brand_split_view and
 * graph_view in that order and throws NullPointerException naming the first one absent.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentReportGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandSplitLayout;

  @NonNull
  public final LinearLayout brandSplitView;

  /**
   * Exposed as a plain LinearLayout container, so any content inside it is added through ViewGroup
   * methods.
   */
  @NonNull
  public final LinearLayout graphView;

  private FragmentReportGraphBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brandSplitLayout, @NonNull LinearLayout brandSplitView,
      @NonNull LinearLayout graphView) {
    this.rootView = rootView;
    this.brandSplitLayout = brandSplitLayout;
    this.brandSplitView = brandSplitView;
    this.graphView = graphView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root keep the parent's LayoutParams
    // while still being the view that bind receives.
    View root = inflater.inflate(R.layout.fragment_report_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.brand_split_layout;
      LinearLayout brandSplitLayout = rootView.findViewById(id);
      if (brandSplitLayout == null) {
        break missingId;
      }

      id = R.id.brand_split_view;
      LinearLayout brandSplitView = rootView.findViewById(id);
      if (brandSplitView == null) {
        break missingId;
      }

      id = R.id.graph_view;
      LinearLayout graphView = rootView.findViewById(id);
      if (graphView == null) {
        break missingId;
      }

      // All three children are non-null here; the root is cast to LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentReportGraphBinding((LinearLayout) rootView, brandSplitLayout,
          brandSplitView, graphView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
