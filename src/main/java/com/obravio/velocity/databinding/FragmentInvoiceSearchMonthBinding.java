/*
 * Binds the views of the fragment_invoice_search_month layout into typed final fields, so callers
 * reach them without doing their own lookups. Both inflate overloads inflate the layout and pass
 * the result to bind. bind looks up seven views by id in a fixed order and either builds an
 * instance or throws on the first one that is absent. Every field is set once in the private
 * constructor, and getRoot returns the RelativeLayout the views were found under.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentInvoiceSearchMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView invoiceMonth;

  @NonNull
  public final LinearLayout invoiceMonthBox;

  @NonNull
  public final LinearLayout monthPicker;

  @NonNull
  public final NumberPicker monthSpinner;

  @NonNull
  public final TextView monthcancel;

  @NonNull
  public final TextView monthdone;

  @NonNull
  public final NumberPicker yearSpinner;

  private FragmentInvoiceSearchMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invoiceMonth, @NonNull LinearLayout invoiceMonthBox,
      @NonNull LinearLayout monthPicker, @NonNull NumberPicker monthSpinner,
      @NonNull TextView monthcancel, @NonNull TextView monthdone,
      @NonNull NumberPicker yearSpinner) {
    this.rootView = rootView;
    this.invoiceMonth = invoiceMonth;
    this.invoiceMonthBox = invoiceMonthBox;
    this.monthPicker = monthPicker;
    this.monthSpinner = monthSpinner;
    this.monthcancel = monthcancel;
    this.monthdone = monthdone;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceSearchMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceSearchMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout parameters for that parent
    // while still returning the root itself rather than the parent, which bind needs; the add is
    // then done by hand.
    View root = inflater.inflate(R.layout.fragment_invoice_search_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceSearchMonthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.invoice_month;
      // findViewById searches rootView and its descendants; a view under this id of another class
      // fails the cast with ClassCastException rather than reaching the null check.
      TextView invoiceMonth = (TextView) rootView.findViewById(id);
      if (invoiceMonth == null) {
        break missingId;
      }

      id = R.id.invoice_month_box;
      LinearLayout invoiceMonthBox = (LinearLayout) rootView.findViewById(id);
      if (invoiceMonthBox == null) {
        break missingId;
      }

      id = R.id.month_picker;
      LinearLayout monthPicker = (LinearLayout) rootView.findViewById(id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      NumberPicker monthSpinner = (NumberPicker) rootView.findViewById(id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.monthcancel;
      TextView monthcancel = (TextView) rootView.findViewById(id);
      if (monthcancel == null) {
        break missingId;
      }

      id = R.id.monthdone;
      TextView monthdone = (TextView) rootView.findViewById(id);
      if (monthdone == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      NumberPicker yearSpinner = (NumberPicker) rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root class
      // throws ClassCastException here even when all seven children were found.
      return new FragmentInvoiceSearchMonthBinding((RelativeLayout) rootView, invoiceMonth,
          invoiceMonthBox, monthPicker, monthSpinner, monthcancel, monthdone, yearSpinner);
    }
    // The name comes out as package:type/entry, so the message reads e.g. "Missing required view
    // with ID: com.obravio.velocity:id/month_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
