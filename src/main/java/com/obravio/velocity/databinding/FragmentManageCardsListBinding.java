/*
 * Binds the fragment_manage_cards_list layout, a LinearLayout root holding a TextView title and a
 * RecyclerView. bind looks both up by id and either wraps them with the root in a new instance or
 * throws naming the missing id. The inflate overloads are shortcuts that inflate the layout first.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentManageCardsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardEventTitle;

  /**
   * The binding only holds the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  private FragmentManageCardsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardEventTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.cardEventTitle = cardEventTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the manual add keeps the returned root as
    // the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_manage_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCardsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_event_title;
      TextView cardEventTitle = (TextView) rootView.findViewById(id);
      if (cardEventTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The id recycler is also used by the order layout's binding; findViewById only searches
      // below rootView, so each binding gets the list from its own tree.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentManageCardsListBinding((LinearLayout) rootView, cardEventTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
