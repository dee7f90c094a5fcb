/*
 * Binds the fragment_settings layout, exposing two Switch widgets and a TextView under a
 * LinearLayout root. inflate creates the views and delegates to bind, which resolves
 * fuel_price_switch, invoice_switch and textView in that order. The object is built only after all
 * three are found; otherwise NullPointerException names the first missing one.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Switch; if the view at this ID is not a Switch, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Switch fuelPriceSwitch;

  @NonNull
  public final Switch invoiceSwitch;

  @NonNull
  public final TextView textView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull Switch fuelPriceSwitch,
      @NonNull Switch invoiceSwitch, @NonNull TextView textView) {
    this.rootView = rootView;
    this.fuelPriceSwitch = fuelPriceSwitch;
    this.invoiceSwitch = invoiceSwitch;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not parent. addView then attaches
    // it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.fuel_price_switch;
      Switch fuelPriceSwitch = rootView.findViewById(id);
      if (fuelPriceSwitch == null) {
        break missingId;
      }

      id = R.id.invoice_switch;
      Switch invoiceSwitch = rootView.findViewById(id);
      if (invoiceSwitch == null) {
        break missingId;
      }

      // R.id.textView is a generic ID that fragment_velos also uses; lookup is limited to this
      // root's subtree, so the two layouts do not clash.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, fuelPriceSwitch, invoiceSwitch,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
