/*
 * Binds the list_card_order layout, a RelativeLayout with two TextViews and two ImageViews reached
 * by id. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * resolves card_brand, card_emboss, delete_card and edit_card in that order and throws a
 * NullPointerException naming the first one it cannot find. Field names are the camelCase forms of
 * those ids.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ListCardOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardBrand;

  @NonNull
  public final TextView cardEmboss;

  /**
   * The binding holds these image views without setting any listener or content on them.
   */
  @NonNull
  public final ImageView deleteCard;

  @NonNull
  public final ImageView editCard;

  private ListCardOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView cardBrand,
      @NonNull TextView cardEmboss, @NonNull ImageView deleteCard, @NonNull ImageView editCard) {
    this.rootView = rootView;
    this.cardBrand = cardBrand;
    this.cardEmboss = cardEmboss;
    this.deleteCard = deleteCard;
    this.editCard = editCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with the XML root's layout_ attributes not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done next, and a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.list_card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.card_brand;
      // findViewById searches rootView and every descendant, so these ids need to be unique only
      // within this tree, not across layouts.
      TextView cardBrand = rootView.findViewById(id);
      if (cardBrand == null) {
        break missingId;
      }

      id = R.id.card_emboss;
      TextView cardEmboss = rootView.findViewById(id);
      if (cardEmboss == null) {
        break missingId;
      }

      id = R.id.delete_card;
      ImageView deleteCard = rootView.findViewById(id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.edit_card;
      ImageView editCard = rootView.findViewById(id);
      if (editCard == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListCardOrderBinding((RelativeLayout) rootView, cardBrand, cardEmboss, deleteCard,
          editCard);
    }
    // The id still set from the failed lookup becomes a package:type/entry name, e.g. a layout
    // without delete_card reports id/delete_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
