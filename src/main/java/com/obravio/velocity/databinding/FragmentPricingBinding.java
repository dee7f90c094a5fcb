/*
 * Inflates the fragment_pricing layout, or wraps a view already inflated from it, and exposes its
 * LinearLayout root plus four TextViews and a Spinner as public final fields. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order. It builds the object
 * only when all five are found, so a returned instance never holds a null view. A missing child
 * throws NullPointerException naming its resource entry rather than yielding a partial binding.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

/**
 * Class file to create the fragment_pricing layout.
 *
 */
public final class FragmentPricingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; the
   * narrower LinearLayout return type lets callers use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pricingButton;

  @NonNull
  public final TextView pricingDate;

  @NonNull
  public final TextView pricingPhone;

  @NonNull
  public final TextView pricingPrice;

  @NonNull
  public final Spinner pricingSpinner;

  private FragmentPricingBinding(@NonNull LinearLayout rootView, @NonNull TextView pricingButton,
      @NonNull TextView pricingDate, @NonNull TextView pricingPhone, @NonNull TextView pricingPrice,
      @NonNull Spinner pricingSpinner) {
    this.rootView = rootView;
    this.pricingButton = pricingButton;
    this.pricingDate = pricingDate;
    this.pricingPhone = pricingPhone;
    this.pricingPrice = pricingPrice;
    this.pricingSpinner = pricingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the layout's own root rather than parent, while parent
    // still supplies LayoutParams. Attaching is done by hand below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.pricing_button;
      TextView pricingButton = rootView.findViewById(id);
      if (pricingButton == null) {
        break missingId;
      }

      id = R.id.pricing_date;
      TextView pricingDate = rootView.findViewById(id);
      if (pricingDate == null) {
        break missingId;
      }

      id = R.id.pricing_phone;
      TextView pricingPhone = rootView.findViewById(id);
      if (pricingPhone == null) {
        break missingId;
      }

      id = R.id.pricing_price;
      TextView pricingPrice = rootView.findViewById(id);
      if (pricingPrice == null) {
        break missingId;
      }

      id = R.id.pricing_spinner;
      Spinner pricingSpinner = rootView.findViewById(id);
      if (pricingSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentPricingBinding((LinearLayout) rootView, pricingButton, pricingDate,
          pricingPhone, pricingPrice, pricingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
