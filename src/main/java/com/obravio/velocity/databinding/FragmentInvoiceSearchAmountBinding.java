/*
 * Binds the fragment_invoice_search_amount layout, exposing the LinearLayout root and one EditText
 * found by invoice_amount. inflate creates the view tree, attaches it to the parent only on
 * request and passes the root to bind. bind returns the binding, or throws a NullPointerException
 * naming the id when the EditText is missing.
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

public final class FragmentInvoiceSearchAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is kept; reading or checking the entered amount is left to the caller.
   */
  @NonNull
  public final EditText invoiceAmount;

  private FragmentInvoiceSearchAmountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText invoiceAmount) {
    this.rootView = rootView;
    this.invoiceAmount = invoiceAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceSearchAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceSearchAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching happens through addView afterwards. With true,
    // inflate would return the parent, not the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_invoice_search_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceSearchAmountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.invoice_amount;
      EditText invoiceAmount = rootView.findViewById(id);
      if (invoiceAmount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentInvoiceSearchAmountBinding((LinearLayout) rootView, invoiceAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
