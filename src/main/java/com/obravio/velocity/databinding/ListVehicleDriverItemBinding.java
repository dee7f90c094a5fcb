/*
 * Binds the list_vehicle_driver_item layout, a LinearLayout root with TextViews cardBrand and
 * cardPan and a CheckBox selectedCheckbox. The inflate overloads build the view tree and hand it
 * to bind, which looks up the three children in the order card brand, card pan, checkbox.
 * Construction happens only after all three are found; a missing one ends bind with a
 * NullPointerException carrying that ID's resource name.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ListVehicleDriverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardBrand;

  @NonNull
  public final TextView cardPan;

  @NonNull
  public final CheckBox selectedCheckbox;

  private ListVehicleDriverItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardBrand, @NonNull TextView cardPan, @NonNull CheckBox selectedCheckbox) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.cardPan = cardPan;
    this.selectedCheckbox = selectedCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVehicleDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVehicleDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means bind always receives the item root,
    // whether or not it ends up inside parent.
    View root = inflater.inflate(R.layout.list_vehicle_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVehicleDriverItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_brand;
      TextView cardBrand = rootView.findViewById(id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.card_pan;
      TextView cardPan = rootView.findViewById(id);
      if (cardPan == null) {
        break missingId;
      }

      id = R.id.selected_checkbox;
      CheckBox selectedCheckbox = rootView.findViewById(id);
      if (selectedCheckbox == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type, even when all three children were found.
      return new ListVehicleDriverItemBinding((LinearLayout) rootView, cardBrand, cardPan,
          selectedCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
