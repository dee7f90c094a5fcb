/*
 * Wraps one inflated graphcolumn layout, holding its root RelativeLayout and four child views
 * found by id, so callers reach them as fields instead of searching again. Either inflate overload
 * builds the view tree and hands its root to bind. bind can also be called on a tree inflated
 * elsewhere; it finds each child in a fixed order and throws on the first one absent. The private
 * constructor is reached only from bind, after every child has been found, so each instance holds
 * non-null references for all four.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class GraphcolumnBinding implements ViewBinding {
  /**
   * Root of the tree the children were found in, kept with its concrete type so getRoot can return
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activearea;

  @NonNull
  public final TextView graphdate;

  @NonNull
  public final LinearLayout graphempty;

  @NonNull
  public final TextView graphvalue;

  private GraphcolumnBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout activearea,
      @NonNull TextView graphdate, @NonNull LinearLayout graphempty,
      @NonNull TextView graphvalue) {
    this.rootView = rootView;
    this.activearea = activearea;
    this.graphdate = graphdate;
    this.graphempty = graphempty;
    this.graphvalue = graphvalue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphcolumnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not resolved against a container,
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphcolumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // while parent still supplies layout params. Attaching happens next and only when asked, which
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.graphcolumn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphcolumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activearea;
      LinearLayout activearea = rootView.findViewById(id);
      if (activearea == null) {
        break missingId;
      }

      id = R.id.graphdate;
      TextView graphdate = rootView.findViewById(id);
      if (graphdate == null) {
        break missingId;
      }

      id = R.id.graphempty;
      LinearLayout graphempty = rootView.findViewById(id);
      if (graphempty == null) {
        break missingId;
      }

      id = R.id.graphvalue;
      TextView graphvalue = rootView.findViewById(id);
      if (graphvalue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new GraphcolumnBinding((RelativeLayout) rootView, activearea, graphdate, graphempty,
          graphvalue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a tree lacking
    // graphdate fails with a message ending in id/graphdate rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
