/*
 * Binds the fragment_network layout, exposing its LinearLayout root and one ImageView, clickbadge.
 * bind finds the image by id or throws a NullPointerException naming that id; the inflate
 * overloads inflate the layout and pass it to bind.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clickbadge;

  private FragmentNetworkBinding(@NonNull LinearLayout rootView, @NonNull ImageView clickbadge) {
    this.rootView = rootView;
    this.clickbadge = clickbadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters; adding the root on request keeps the returned
    // view as the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clickbadge;
      // A clickbadge view of another class fails the cast here, before the null check.
      ImageView clickbadge = (ImageView) rootView.findViewById(id);
      if (clickbadge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentNetworkBinding((LinearLayout) rootView, clickbadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
