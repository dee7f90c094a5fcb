/*
 * Binds the list_invoice_report layout, a RelativeLayout with three TextViews for invoice_date,
 * invoice_number and invoice_total. inflate passes the new root to bind. bind checks the three ids
 * in that order and either builds the binding with all of them or throws a NullPointerException
 * naming the first missing one.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ListInvoiceReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from bind's lookup of invoice_date; like the other public fields it is final and non-null
   * once constructed.
   */
  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView invoiceTotal;

  private ListInvoiceReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceDate, @NonNull TextView invoiceNumber,
      @NonNull TextView invoiceTotal) {
    this.rootView = rootView;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.invoiceTotal = invoiceTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInvoiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInvoiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachToRoot false makes it return the
    // layout root, which is then added by hand when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.list_invoice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInvoiceReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Storing the id before each lookup keeps id equal to the failed view's id at the break.
      id = R.id.invoice_date;
      TextView invoiceDate = rootView.findViewById(id);
      if (invoiceDate == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = rootView.findViewById(id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.invoice_total;
      TextView invoiceTotal = rootView.findViewById(id);
      if (invoiceTotal == null) {
        break missingId;
      }

      // All three children were found; the cast checks that the root really is a RelativeLayout.
      return new ListInvoiceReportBinding((RelativeLayout) rootView, invoiceDate, invoiceNumber,
          invoiceTotal);
    }
    // For a layout lacking invoice_total, the first two lookups pass and the message ends in
    // id/invoice_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
