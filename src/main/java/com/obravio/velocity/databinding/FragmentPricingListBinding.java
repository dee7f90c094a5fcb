/*
 * Binds the fragment_pricing_list layout. inflate creates the view tree and hands its root to
 * bind, which finds price_heading, pricing_strapline and pricing_table by ID and stores them with
 * the LinearLayout root in final fields. Callers receive either a fully populated object or a
 * NullPointerException, so no field is ever null afterwards.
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

public final class FragmentPricingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceHeading;

  @NonNull
  public final TextView pricingStrapline;

  /**
   * Typed as LinearLayout, so callers get ViewGroup methods such as addView on it directly.
   */
  @NonNull
  public final LinearLayout pricingTable;

  private FragmentPricingListBinding(@NonNull LinearLayout rootView, @NonNull TextView priceHeading,
      @NonNull TextView pricingStrapline, @NonNull LinearLayout pricingTable) {
    this.rootView = rootView;
    this.priceHeading = priceHeading;
    this.pricingStrapline = pricingStrapline;
    this.pricingTable = pricingTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps root pointing at
    // the inflated layout, which bind expects to be the LinearLayout root.
    View root = inflater.inflate(R.layout.fragment_pricing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricingListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    // Lookups run in this order. If pricing_strapline is missing, id was last set to
    // R.id.pricing_strapline, so the thrown message names that entry and pricing_table is never
    // searched.
    missingId: {
      id = R.id.price_heading;
      TextView priceHeading = rootView.findViewById(id);
      if (priceHeading == null) {
        break missingId;
      }

      id = R.id.pricing_strapline;
      TextView pricingStrapline = rootView.findViewById(id);
      if (pricingStrapline == null) {
        break missingId;
      }

      id = R.id.pricing_table;
      LinearLayout pricingTable = rootView.findViewById(id);
      if (pricingTable == null) {
        break missingId;
      }

      return new FragmentPricingListBinding((LinearLayout) rootView, priceHeading,
          pricingStrapline, pricingTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
