/*
 * Binds the graphend layout, a LinearLayout root with one required child, graphkey. inflate builds
 * the tree and passes its root to bind, which looks the child up by id and throws naming that id
 * if it is absent.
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

public final class GraphendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout graphkey;

  private GraphendBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout graphkey) {
    this.rootView = rootView;
    this.graphkey = graphkey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; adding to it happens next and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.graphend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.graphkey;
      // The search covers rootView and all its descendants, so graphkey may sit at any depth in
      // the tree.
      LinearLayout graphkey = rootView.findViewById(id);
      if (graphkey == null) {
        break missingId;
      }

      // Root and child are both LinearLayout, but the root is checked only by this cast, which
      // fails for a view of another class.
      return new GraphendBinding((LinearLayout) rootView, graphkey);
    }
    // Reached only through the break above, so id still holds R.id.graphkey when the name is
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
