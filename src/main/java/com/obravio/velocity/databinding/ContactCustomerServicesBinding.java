/*
 * Binds the contact_customer_services layout: a LinearLayout root with one required Button,
 * csbutton. Either inflate overload inflates the layout and passes its root to bind, which finds
 * the button or throws, so a returned binding always has both fields set.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ContactCustomerServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button csbutton;

  private ContactCustomerServicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button csbutton) {
    this.rootView = rootView;
    this.csbutton = csbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomerServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomerServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the optional addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.contact_customer_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.csbutton;
      Button csbutton = rootView.findViewById(id);
      if (csbutton == null) {
        break missingId;
      }

      return new ContactCustomerServicesBinding((LinearLayout) rootView, csbutton);
    }
    // Reached only by the break, with id still R.id.csbutton; getResourceName makes the message
    // name that id readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
