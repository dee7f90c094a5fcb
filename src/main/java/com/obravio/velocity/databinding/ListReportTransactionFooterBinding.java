/*
 * Wraps the list_report_transaction_footer layout, holding only its root LinearLayout because no
 * child is looked up by id. inflate builds the tree, may add it to a parent, and passes it to
 * bind, which checks only that the root is non-null and a LinearLayout.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ListReportTransactionFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only state is the root; there are no child fields to fill.
   */
  private ListReportTransactionFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReportTransactionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReportTransactionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; the addView that follows needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_report_transaction_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReportTransactionFooterBinding bind(@NonNull View rootView) {
    // Without child lookups this check is the only guard: casting null would succeed, so a null
    // root would otherwise yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ListReportTransactionFooterBinding((LinearLayout) rootView);
  }
}
