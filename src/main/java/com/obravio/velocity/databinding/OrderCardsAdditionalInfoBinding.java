/*
 * Binds R.layout.order_cards_additional_info to its two children: a TextView with ID
 * additional_info_count and an EditText with ID additional_info_text. inflate creates the tree and
 * calls bind, which throws a NullPointerException naming the first of the two IDs it cannot find.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class OrderCardsAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalInfoCount;

  @NonNull
  public final EditText additionalInfoText;

  private OrderCardsAdditionalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInfoCount, @NonNull EditText additionalInfoText) {
    this.rootView = rootView;
    this.additionalInfoCount = additionalInfoCount;
    this.additionalInfoText = additionalInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCardsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCardsAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lends layout parameters, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_cards_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardsAdditionalInfoBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up, so the message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.additional_info_count;
      TextView additionalInfoCount = (TextView) rootView.findViewById(id);
      if (additionalInfoCount == null) {
        break missingId;
      }

      id = R.id.additional_info_text;
      // Checked only after additional_info_count was found, so if both are missing the error names
      // additional_info_count.
      EditText additionalInfoText = (EditText) rootView.findViewById(id);
      if (additionalInfoText == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a LinearLayout throws ClassCastException.
      return new OrderCardsAdditionalInfoBinding((LinearLayout) rootView, additionalInfoCount,
          additionalInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
