/*
 * Binds R.layout.price_cell to its single child, a TextView with ID pricing_textbox, either
 * through inflate or through bind on an existing tree. bind throws a NullPointerException naming
 * pricing_textbox if that view is absent.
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

public final class PriceCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pricingTextbox;

  private PriceCellBinding(@NonNull LinearLayout rootView, @NonNull TextView pricingTextbox) {
    this.rootView = rootView;
    this.pricingTextbox = pricingTextbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pricing_textbox;
      TextView pricingTextbox = (TextView) rootView.findViewById(id);
      if (pricingTextbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PriceCellBinding((LinearLayout) rootView, pricingTextbox);
    }
    // With only one lookup, id always holds the ID of pricing_textbox here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
