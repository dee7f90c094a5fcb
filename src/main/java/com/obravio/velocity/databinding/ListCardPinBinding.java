/*
 * Binds the list_card_pin layout, a RelativeLayout with four TextViews. It looks up the same ids
 * as ListCardStopBinding (card_name, card_number, expires, network), but against its own inflated
 * tree, so the two bindings never share views. inflate feeds its result into bind, which stops at
 * the first missing id and throws with that id's resource name.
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

public final class ListCardPinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from bind's lookup of card_name; final and non-null for every constructed instance.
   */
  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView network;

  private ListCardPinBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull TextView expires, @NonNull TextView network) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.expires = expires;
    this.network = network;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardPinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_card_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, the exception can name exactly
      // the view that was not found.
      id = R.id.card_name;
      TextView cardName = rootView.findViewById(id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.expires;
      TextView expires = rootView.findViewById(id);
      if (expires == null) {
        break missingId;
      }

      id = R.id.network;
      TextView network = rootView.findViewById(id);
      if (network == null) {
        break missingId;
      }

      // The root is validated only by this cast to RelativeLayout.
      return new ListCardPinBinding((RelativeLayout) rootView, cardName, cardNumber, expires, network);
    }
    // If expires were missing, cardName and cardNumber would already be found, id would hold
    // R.id.expires, and the message would end in id/expires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
