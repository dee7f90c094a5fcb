/*
 * Binds the graphindex layout, a LinearLayout holding four TextViews reached by id. Both inflate
 * overloads end in bind, which checks the children in the order four, one, three, two and fails on
 * the first missing id. Only a fully resolved set reaches the private constructor, so the four
 * public fields are never null on a returned instance.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class GraphindexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind's lookups and final, so each field keeps pointing at the same view for the
   * life of the binding.
   */
  @NonNull
  public final TextView graphindexfour;

  @NonNull
  public final TextView graphindexone;

  @NonNull
  public final TextView graphindexthree;

  @NonNull
  public final TextView graphindextwo;

  private GraphindexBinding(@NonNull LinearLayout rootView, @NonNull TextView graphindexfour,
      @NonNull TextView graphindexone, @NonNull TextView graphindexthree,
      @NonNull TextView graphindextwo) {
    this.rootView = rootView;
    this.graphindexfour = graphindexfour;
    this.graphindexone = graphindexone;
    this.graphindexthree = graphindexthree;
    this.graphindextwo = graphindextwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphindexBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot() to a container itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphindexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root, not parent, because attachToRoot is false;
    // attachToParent true requires a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.graphindex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphindexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if graphindexone and graphindextwo were both missing, id
      // would hold graphindexone when the block is left, so that name is the one reported.
      id = R.id.graphindexfour;
      TextView graphindexfour = rootView.findViewById(id);
      if (graphindexfour == null) {
        break missingId;
      }

      id = R.id.graphindexone;
      TextView graphindexone = rootView.findViewById(id);
      if (graphindexone == null) {
        break missingId;
      }

      id = R.id.graphindexthree;
      TextView graphindexthree = rootView.findViewById(id);
      if (graphindexthree == null) {
        break missingId;
      }

      id = R.id.graphindextwo;
      TextView graphindextwo = rootView.findViewById(id);
      if (graphindextwo == null) {
        break missingId;
      }

      // The root is checked only by this cast, which throws ClassCastException for a
      // non-LinearLayout.
      return new GraphindexBinding((LinearLayout) rootView, graphindexfour, graphindexone,
          graphindexthree, graphindextwo);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
