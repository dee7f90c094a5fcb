/*
 * Holds typed references to the thirteen required views of the fragment_manage_cards_order layout:
 * Buttons, EditTexts, TextViews, LinearLayout containers and a RecyclerView under a RelativeLayout
 * root. Whether the caller starts from inflate or from an existing view, the path runs through
 * bind. bind checks each id in alphabetical order, remembers the one it is on, and throws with
 * that id's resource name as soon as a lookup returns null. Only a complete set reaches the
 * private constructor, so none of the thirteen view fields is null.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentManageCardsOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type lets callers use the
   * RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final Button confirmPopup;

  @NonNull
  public final Button orderCardsAddButton;

  @NonNull
  public final Button orderCardsConfirmButton;

  @NonNull
  public final EditText orderEmboss;

  @NonNull
  public final LinearLayout orderImage;

  @NonNull
  public final EditText orderOtherDetails;

  @NonNull
  public final TextView orderTypeButton;

  @NonNull
  public final LinearLayout orderTypeContainer;

  @NonNull
  public final LinearLayout popoverNewCard;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button updatePopup;

  /**
   * Parameters and assignments follow the alphabetical field order. confirmPopup,
   * orderCardsAddButton, orderCardsConfirmButton and updatePopup are all Buttons, so a reordered
   * argument list would still compile but put a view in the wrong field.
   */
  private FragmentManageCardsOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerText, @NonNull LinearLayout confirmLayout,
      @NonNull Button confirmPopup, @NonNull Button orderCardsAddButton,
      @NonNull Button orderCardsConfirmButton, @NonNull EditText orderEmboss,
      @NonNull LinearLayout orderImage, @NonNull EditText orderOtherDetails,
      @NonNull TextView orderTypeButton, @NonNull LinearLayout orderTypeContainer,
      @NonNull LinearLayout popoverNewCard, @NonNull RecyclerView recycler,
      @NonNull Button updatePopup) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.confirmLayout = confirmLayout;
    this.confirmPopup = confirmPopup;
    this.orderCardsAddButton = orderCardsAddButton;
    this.orderCardsConfirmButton = orderCardsConfirmButton;
    this.orderEmboss = orderEmboss;
    this.orderImage = orderImage;
    this.orderOtherDetails = orderOtherDetails;
    this.orderTypeButton = orderTypeButton;
    this.orderTypeContainer = orderTypeContainer;
    this.popoverNewCard = popoverNewCard;
    this.recycler = recycler;
    this.updatePopup = updatePopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCardsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the RelativeLayout root without becoming the returned
    // view. When attachToParent is true, the add happens afterwards, leaving bind to search the
    // layout's own tree.
    View root = inflater.inflate(R.layout.fragment_manage_cards_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCardsOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = (TextView) rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = (LinearLayout) rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirm_popup;
      // A view under confirm_popup that is not a Button fails this cast with ClassCastException
      // instead of reaching the null check, so a type mismatch surfaces before any missing view
      // later in the order.
      Button confirmPopup = (Button) rootView.findViewById(id);
      if (confirmPopup == null) {
        break missingId;
      }

      id = R.id.order_cards_add_button;
      Button orderCardsAddButton = (Button) rootView.findViewById(id);
      if (orderCardsAddButton == null) {
        break missingId;
      }

      id = R.id.order_cards_confirm_button;
      Button orderCardsConfirmButton = (Button) rootView.findViewById(id);
      if (orderCardsConfirmButton == null) {
        break missingId;
      }

      id = R.id.order_emboss;
      EditText orderEmboss = (EditText) rootView.findViewById(id);
      if (orderEmboss == null) {
        break missingId;
      }

      id = R.id.order_image;
      LinearLayout orderImage = (LinearLayout) rootView.findViewById(id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.order_other_details;
      EditText orderOtherDetails = (EditText) rootView.findViewById(id);
      if (orderOtherDetails == null) {
        break missingId;
      }

      id = R.id.order_type_button;
      TextView orderTypeButton = (TextView) rootView.findViewById(id);
      if (orderTypeButton == null) {
        break missingId;
      }

      id = R.id.order_type_container;
      LinearLayout orderTypeContainer = (LinearLayout) rootView.findViewById(id);
      if (orderTypeContainer == null) {
        break missingId;
      }

      id = R.id.popover_new_card;
      LinearLayout popoverNewCard = (LinearLayout) rootView.findViewById(id);
      if (popoverNewCard == null) {
        break missingId;
      }

      id = R.id.recycler;
      // If recycler and update_popup are both absent, the first eleven lookups succeed, id is set
      // to R.id.recycler, the break fires there, and update_popup is never checked or reported.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.update_popup;
      Button updatePopup = (Button) rootView.findViewById(id);
      if (updatePopup == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the layout's top view is another
      // class, even after all thirteen lookups succeeded.
      return new FragmentManageCardsOrderBinding((RelativeLayout) rootView, bannerText,
          confirmLayout, confirmPopup, orderCardsAddButton, orderCardsConfirmButton, orderEmboss,
          orderImage, orderOtherDetails, orderTypeButton, orderTypeContainer, popoverNewCard,
          recycler, updatePopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
