/*
 * Binds the list_report_summary layout, a RelativeLayout with six TextViews reached by id. inflate
 * creates the tree and passes it to bind. bind checks card_number, embossing, gross, net,
 * quantitiy and vat in that order and throws a NullPointerException naming the first that is
 * absent. The card_number id also appears in ListReportTransactionHeaderBinding, but each binding
 * searches only its own tree, so the two never share a view.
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

public final class ListReportSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once from the card_number lookup; the other five fields are filled the same way from
   * their own ids.
   */
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView embossing;

  @NonNull
  public final TextView gross;

  @NonNull
  public final TextView net;

  @NonNull
  public final TextView quantitiy;

  @NonNull
  public final TextView vat;

  private ListReportSummaryBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardNumber,
      @NonNull TextView embossing, @NonNull TextView gross, @NonNull TextView net,
      @NonNull TextView quantitiy, @NonNull TextView vat) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.embossing = embossing;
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
  public static ListReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and without parent-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a true attachToParent with a null
    // parent throws at the addView below.
    View root = inflater.inflate(R.layout.list_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById walks the root and its descendants, returning null when no view in the tree
      // carries the id.
      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.embossing;
      TextView embossing = rootView.findViewById(id);
      if (embossing == null) {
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

      // The field keeps the quantitiy spelling of the layout id it is looked up by, so both must
      // change together.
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

      // Runs only after all six lookups succeed; the cast requires a RelativeLayout root.
      return new ListReportSummaryBinding((RelativeLayout) rootView, cardNumber, embossing, gross,
          net, quantitiy, vat);
    }
    // With gross missing, id holds R.id.gross at the break, so the message ends in id/gross.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
