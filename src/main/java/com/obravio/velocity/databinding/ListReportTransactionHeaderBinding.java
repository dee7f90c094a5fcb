/*
 * Binds the list_report_transaction_header layout, a LinearLayout with three TextViews for
 * card_holder, card_number and pan. inflate hands the new root to bind, which resolves the ids in
 * that order. bind throws a NullPointerException naming the first missing id, so a constructed
 * binding holds all three views.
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

public final class ListReportTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final field filled from the card_holder lookup and non-null on any instance bind returns.
   */
  @NonNull
  public final TextView cardHolder;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView pan;

  private ListReportTransactionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardHolder, @NonNull TextView cardNumber, @NonNull TextView pan) {
    this.rootView = rootView;
    this.cardHolder = cardHolder;
    this.cardNumber = cardNumber;
    this.pan = pan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReportTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, since attachToRoot is false; attaching is done next
    // and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_report_transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportTransactionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_holder;
      TextView cardHolder = rootView.findViewById(id);
      if (cardHolder == null) {
        break missingId;
      }

      // This id is shared with ListReportSummaryBinding, but the search is limited to rootView and
      // its descendants, so only this layout's view is found.
      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.pan;
      TextView pan = rootView.findViewById(id);
      if (pan == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ListReportTransactionHeaderBinding((LinearLayout) rootView, cardHolder,
          cardNumber, pan);
    }
    // If only pan were missing, the first two lookups pass and the message ends in id/pan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
