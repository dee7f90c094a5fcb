/*
 * Wraps the inflated list_report_transaction_item layout, a RelativeLayout root holding five
 * TextViews (date, gross, net, quantitiy, vat), and exposes them as final fields. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or hand an
 * already inflated view straight to bind. bind resolves each child by resource ID and builds the
 * instance only when all five are found. Otherwise it throws before any object exists, so every
 * field is non-null once construction succeeds.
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

public final class ListReportTransactionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView gross;

  @NonNull
  public final TextView net;

  @NonNull
  public final TextView quantitiy;

  @NonNull
  public final TextView vat;

  private ListReportTransactionItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView gross, @NonNull TextView net, @NonNull TextView quantitiy,
      @NonNull TextView vat) {
    this.rootView = rootView;
    this.date = date;
    this.gross = gross;
    this.net = net;
    this.quantitiy = quantitiy;
    this.vat = vat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReportTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_report_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportTransactionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gross;
      TextView gross = rootView.findViewById(id);
      if (gross == null) {
        break missingId;
      }

      id = R.id.net;
      TextView net = rootView.findViewById(id);
      if (net == null) {
        break missingId;
      }

      id = R.id.quantitiy;
      TextView quantitiy = rootView.findViewById(id);
      if (quantitiy == null) {
        break missingId;
      }

      id = R.id.vat;
      TextView vat = rootView.findViewById(id);
      if (vat == null) {
        break missingId;
      }

      return new ListReportTransactionItemBinding((RelativeLayout) rootView, date, gross, net,
          quantitiy, vat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
