/*
 * Binds the list_select_customer layout, whose LinearLayout root holds a single TextView exposed
 * as textScfCustomer. The two inflate overloads create the view and pass it to bind, which finds
 * the TextView by ID and throws a NullPointerException naming R.id.text_scf_customer if it is
 * absent.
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

public final class ListSelectCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textScfCustomer;

  private ListSelectCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textScfCustomer) {
    this.rootView = rootView;
    this.textScfCustomer = textScfCustomer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_select_customer, parent, false);
    // The view is inflated with attach false and only then added to parent, so the returned
    // binding wraps the item itself; a null parent in this branch throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectCustomerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_scf_customer;
      // findViewById also checks rootView itself, and the assignment casts the result, so a
      // non-TextView with this ID fails with ClassCastException.
      TextView textScfCustomer = rootView.findViewById(id);
      if (textScfCustomer == null) {
        break missingId;
      }

      return new ListSelectCustomerBinding((LinearLayout) rootView, textScfCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
