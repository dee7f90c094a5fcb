/*
 * Wraps the fragment_invoice_search_number layout, whose one required child is the EditText
 * invoiceNumber, behind the ViewBinding interface. inflate builds the view tree and hands it to
 * bind. bind finds the field by id, and the private constructor stores it together with the
 * LinearLayout root that getRoot returns.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentInvoiceSearchNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText invoiceNumber;

  private FragmentInvoiceSearchNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText invoiceNumber) {
    this.rootView = rootView;
    this.invoiceNumber = invoiceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceSearchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceSearchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; adding the root afterwards, and only on
    // request, keeps the layout's own root as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_invoice_search_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceSearchNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be invoice_number.
      id = R.id.invoice_number;
      EditText invoiceNumber = (EditText) rootView.findViewById(id);
      if (invoiceNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, even though the
      // EditText was found.
      return new FragmentInvoiceSearchNumberBinding((LinearLayout) rootView, invoiceNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
