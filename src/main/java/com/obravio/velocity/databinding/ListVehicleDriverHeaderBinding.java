/*
 * Binds the list_vehicle_driver_header layout: a LinearLayout root with a TextView for
 * driverVehicleName and a CheckBox for selectedCheckbox. Inflation through either inflate overload
 * ends in bind, which resolves both children by ID before constructing the binding, so neither
 * field can be null afterwards. The first missing child, checked name before checkbox, is reported
 * by resource name in a NullPointerException.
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

public final class ListVehicleDriverHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView driverVehicleName;

  @NonNull
  public final CheckBox selectedCheckbox;

  private ListVehicleDriverHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView driverVehicleName, @NonNull CheckBox selectedCheckbox) {
    this.rootView = rootView;
    this.driverVehicleName = driverVehicleName;
    this.selectedCheckbox = selectedCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVehicleDriverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVehicleDriverHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_vehicle_driver_header, parent, false);
    // parent is used here only when attachToParent is true; otherwise it just supplies layout
    // params to the inflated root, and a null parent yields a root without them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVehicleDriverHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.driver_vehicle_name;
      TextView driverVehicleName = rootView.findViewById(id);
      if (driverVehicleName == null) {
        break missingId;
      }

      // R.id.selected_checkbox is also looked up in ListVehicleDriverItemBinding; each lookup
      // searches only its own root's subtree.
      id = R.id.selected_checkbox;
      CheckBox selectedCheckbox = rootView.findViewById(id);
      if (selectedCheckbox == null) {
        break missingId;
      }

      return new ListVehicleDriverHeaderBinding((LinearLayout) rootView, driverVehicleName,
          selectedCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
