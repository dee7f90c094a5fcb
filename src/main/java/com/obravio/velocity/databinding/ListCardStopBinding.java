/*
 * Binds the list_card_stop layout, a RelativeLayout with TextViews for card_name, card_number,
 * expires and network. The path mirrors the other bindings here: inflate creates the tree, may add
 * it to a parent, then bind resolves each child by id in declaration order. Any missing child ends
 * bind with a NullPointerException naming it, so a returned binding holds all four views.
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

public final class ListCardStopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Final field assigned once in the constructor from the view bind found for card_name.
   */
  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView network;

  private ListCardStopBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardName,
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
  public static ListCardStopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent to resolve the XML root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_card_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardStopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup covers the root and all nested children; the ids match ListCardPinBinding's but
      // resolve only inside this tree.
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

      // ClassCastException here means the root passed to bind is not a RelativeLayout.
      return new ListCardStopBinding((RelativeLayout) rootView, cardName, cardNumber, expires,
          network);
    }
    // id is left at the first lookup that returned null, and its resource name completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
