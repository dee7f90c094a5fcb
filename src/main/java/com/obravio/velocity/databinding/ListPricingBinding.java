/*
 * Binds the list_pricing layout, a LinearLayout root with four TextViews and two ImageViews
 * reached by id. Both inflate paths end in bind, which resolves pricing_date, pricing_fuel,
 * pricing_logo, pricing_network, pricing_price and pricing_pump in that order. The first absent id
 * stops the search and is reported in a NullPointerException. Otherwise the private constructor
 * stores all six views, so a returned binding never holds a null child.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ListPricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the lookup ids in camelCase and are assigned once from bind.
   */
  @NonNull
  public final TextView pricingDate;

  @NonNull
  public final TextView pricingFuel;

  /**
   * One of two image views; the binding holds it without setting any drawable.
   */
  @NonNull
  public final ImageView pricingLogo;

  @NonNull
  public final TextView pricingNetwork;

  @NonNull
  public final TextView pricingPrice;

  @NonNull
  public final ImageView pricingPump;

  private ListPricingBinding(@NonNull LinearLayout rootView, @NonNull TextView pricingDate,
      @NonNull TextView pricingFuel, @NonNull ImageView pricingLogo,
      @NonNull TextView pricingNetwork, @NonNull TextView pricingPrice,
      @NonNull ImageView pricingPump) {
    this.rootView = rootView;
    this.pricingDate = pricingDate;
    this.pricingFuel = pricingFuel;
    this.pricingLogo = pricingLogo;
    this.pricingNetwork = pricingNetwork;
    this.pricingPrice = pricingPrice;
    this.pricingPump = pricingPump;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root arrives detached and its layout_ attributes are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root, not parent; the manual addView
    // afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPricingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Six lookups run in sequence; with pricing_network and pricing_pump both absent, the break
      // happens at pricing_network, the fourth check, and pricing_pump is never searched.
      id = R.id.pricing_date;
      TextView pricingDate = rootView.findViewById(id);
      if (pricingDate == null) {
        break missingId;
      }

      id = R.id.pricing_fuel;
      TextView pricingFuel = rootView.findViewById(id);
      if (pricingFuel == null) {
        break missingId;
      }

      id = R.id.pricing_logo;
      // Typed as ImageView through findViewById's generic return; a view of another class under
      // this id would throw ClassCastException at this assignment.
      ImageView pricingLogo = rootView.findViewById(id);
      if (pricingLogo == null) {
        break missingId;
      }

      id = R.id.pricing_network;
      TextView pricingNetwork = rootView.findViewById(id);
      if (pricingNetwork == null) {
        break missingId;
      }

      id = R.id.pricing_price;
      TextView pricingPrice = rootView.findViewById(id);
      if (pricingPrice == null) {
        break missingId;
      }

      id = R.id.pricing_pump;
      ImageView pricingPump = rootView.findViewById(id);
      if (pricingPump == null) {
        break missingId;
      }

      // The root cast is the only check of its class; a non-LinearLayout root throws
      // ClassCastException.
      return new ListPricingBinding((LinearLayout) rootView, pricingDate, pricingFuel, pricingLogo,
          pricingNetwork, pricingPrice, pricingPump);
    }
    // Maps the id of the failed lookup to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
