/*
 * Binds the menu_button layout: a RelativeLayout root containing three ImageViews, two
 * LinearLayouts, a TextView and a plain View named padding, all held as final public fields.
 * Callers inflate the layout through either inflate overload or pass an existing view to bind,
 * which resolves all seven children by ID before calling the private constructor. Because the
 * constructor is reached only after every lookup succeeds, each field is non-null on any instance.
 * The first absent ID, in order from button_background to padding, is reported by name in a
 * NullPointerException.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class MenuButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final LinearLayout buttonImageLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView lock;

  /**
   * Typed as View, so any widget carrying R.id.padding satisfies the lookup.
   */
  @NonNull
  public final View padding;

  private MenuButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonBackground, @NonNull ImageView buttonImage,
      @NonNull LinearLayout buttonImageLayout, @NonNull LinearLayout buttonLayout,
      @NonNull TextView buttonText, @NonNull ImageView lock, @NonNull View padding) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonImage = buttonImage;
    this.buttonImageLayout = buttonImageLayout;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.lock = lock;
    this.padding = padding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the inflated RelativeLayout; with attachToParent true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_background;
      // Each assignment from findViewById casts to the declared type, so an element with the right
      // ID but a different class throws ClassCastException instead of taking the missing-view
      // path.
      ImageView buttonBackground = rootView.findViewById(id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.button_image;
      ImageView buttonImage = rootView.findViewById(id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_image_layout;
      LinearLayout buttonImageLayout = rootView.findViewById(id);
      if (buttonImageLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = rootView.findViewById(id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.padding;
      View padding = rootView.findViewById(id);
      if (padding == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all seven children are found.
      return new MenuButtonBinding((RelativeLayout) rootView, buttonBackground, buttonImage,
          buttonImageLayout, buttonLayout, buttonText, lock, padding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
