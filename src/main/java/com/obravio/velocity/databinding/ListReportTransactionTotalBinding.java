/*
 * Binds the list_report_transaction_total layout: a RelativeLayout root and five TextViews named
 * date, gross, net, quantitiy and vat, held as final public fields for the caller to fill. Both
 * inflate overloads funnel into bind, which can also be called on a view inflated elsewhere. bind
 * looks the children up in a fixed order and stops at the first absent one, so an instance exists
 * only when all five were found.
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

public final class ListReportTransactionTotalBinding implements ViewBinding {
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

  private ListReportTransactionTotalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView date, @NonNull TextView gross, @NonNull TextView net,
      @NonNull TextView quantitiy, @NonNull TextView vat) {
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
  public static ListReportTransactionTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportTransactionTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_report_transaction_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportTransactionTotalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run date, gross, net, quantitiy, vat; if several are absent, only the first in
      // this order is reported.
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

      // The root is cast to RelativeLayout, so a layout whose top element is another type fails
      // here with a ClassCastException even when all five children exist.
      return new ListReportTransactionTotalBinding((RelativeLayout) rootView, date, gross, net,
          quantitiy, vat);
    }
    // getResourceName gives the full package:type/entry form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
