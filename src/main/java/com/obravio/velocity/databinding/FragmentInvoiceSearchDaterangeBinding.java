/*
 * Binds the fragment_invoice_search_daterange layout: a LinearLayout root with two TextViews for
 * the end and start dates. bind checks the end date first and the start date second, so when both
 * are missing only invoice_end_date is reported. inflate reaches the same bind after inflating and
 * optionally attaching.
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

public final class FragmentInvoiceSearchDaterangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invoiceEndDate;

  @NonNull
  public final TextView invoiceStartDate;

  private FragmentInvoiceSearchDaterangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invoiceEndDate, @NonNull TextView invoiceStartDate) {
    this.rootView = rootView;
    this.invoiceEndDate = invoiceEndDate;
    this.invoiceStartDate = invoiceStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceSearchDaterangeBinding inflate(@NonNull LayoutInflater inflater) {
    // From this overload the parent is null and attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceSearchDaterangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invoice_search_daterange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceSearchDaterangeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.invoice_end_date;
      TextView invoiceEndDate = rootView.findViewById(id);
      if (invoiceEndDate == null) {
        break missingId;
      }

      // Reached only after invoice_end_date was found.
      id = R.id.invoice_start_date;
      TextView invoiceStartDate = rootView.findViewById(id);
      if (invoiceStartDate == null) {
        break missingId;
      }

      // Both fields are TextViews, so swapping these two arguments would compile and silently
      // exchange the dates. Keep the order end, then start, as the constructor declares.
      return new FragmentInvoiceSearchDaterangeBinding((LinearLayout) rootView, invoiceEndDate,
          invoiceStartDate);
    }
    // Example: a layout with invoice_start_date but no invoice_end_date breaks at the first check
    // with id = R.id.invoice_end_date, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
