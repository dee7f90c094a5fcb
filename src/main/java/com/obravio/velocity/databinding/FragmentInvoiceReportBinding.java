/*
 * Binds the fragment_invoice_report layout: a LinearLayout root, a header TextView and a
 * RecyclerView. bind looks them up with the header first and throws on the first one it cannot
 * find. Both inflate overloads reach the same bind after inflating and optionally attaching the
 * root.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentInvoiceReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceTotalHeader;

  /**
   * Returned as found. No adapter or layout manager is set here, so the caller must supply both
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  private FragmentInvoiceReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceTotalHeader, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.invoiceTotalHeader = invoiceTotalHeader;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.invoice_total_header;
      TextView invoiceTotalHeader = rootView.findViewById(id);
      if (invoiceTotalHeader == null) {
        break missingId;
      }

      // Runs only once invoice_total_header was found, because a missing header has already broken
      // out.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentInvoiceReportBinding((LinearLayout) rootView, invoiceTotalHeader,
          recycler);
    }
    // For a missing recycler, id equals R.id.recycler and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
