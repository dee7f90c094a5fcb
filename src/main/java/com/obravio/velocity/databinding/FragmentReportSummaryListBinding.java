/*
 * Binds the fragment_report_summary_list layout, exposing its RecyclerView and a TextView under a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks up recycler first and
 * report_date second. A layout lacking both therefore reports only recycler in its exception
 * message.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentReportSummaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the R.id.recycler ID within this layout's root only, though other bindings use the
   * same ID.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView reportDate;

  private FragmentReportSummaryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView reportDate) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.reportDate = reportDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout's own root view. addView below
    // attaches it only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_summary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSummaryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.report_date;
      TextView reportDate = rootView.findViewById(id);
      if (reportDate == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast of rootView to LinearLayout throws ClassCastException for
      // any other root type.
      return new FragmentReportSummaryListBinding((LinearLayout) rootView, recycler, reportDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
