/*
 * Binds the component_search_button layout, whose root view is itself the search Button, so no
 * child lookup takes place and no view can be reported missing.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ComponentSearchButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button search;

  private ComponentSearchButtonBinding(@NonNull Button rootView, @NonNull Button search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchButtonBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass both casts and the binding would hold null
    // fields; instead it fails at once with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // search and rootView are the same object; a root of any type other than Button fails this
    // cast with ClassCastException.
    Button search = (Button) rootView;

    return new ComponentSearchButtonBinding((Button) rootView, search);
  }
}
