/*
 * Binds the dialog_rateus layout: a LinearLayout root with title and description text, an image
 * view, a RatingBar and ok and cancel Buttons. bind resolves these six children, and both inflate
 * overloads inflate the layout and pass its root to bind. Every path therefore either yields a
 * fully populated binding or throws naming one missing id.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class DialogRateusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ratecancelbutton;

  @NonNull
  public final ImageView rateimageview;

  @NonNull
  public final Button rateokbutton;

  @NonNull
  public final TextView rateusDesc;

  @NonNull
  public final RatingBar rateusRatingbar;

  @NonNull
  public final TextView rateusTitle;

  private DialogRateusBinding(@NonNull LinearLayout rootView, @NonNull Button ratecancelbutton,
      @NonNull ImageView rateimageview, @NonNull Button rateokbutton, @NonNull TextView rateusDesc,
      @NonNull RatingBar rateusRatingbar, @NonNull TextView rateusTitle) {
    this.rootView = rootView;
    this.ratecancelbutton = ratecancelbutton;
    this.rateimageview = rateimageview;
    this.rateokbutton = rateokbutton;
    this.rateusDesc = rateusDesc;
    this.rateusRatingbar = rateusRatingbar;
    this.rateusTitle = rateusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root instead of parent; parent, if given, is
    // used for layout params, and the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rateus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run ratecancelbutton, rateimageview, rateokbutton, rateus_desc, rateus_ratingbar,
    // rateus_title. The first null one breaks out with id left on it, so only one missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.ratecancelbutton;
      Button ratecancelbutton = rootView.findViewById(id);
      if (ratecancelbutton == null) {
        break missingId;
      }

      id = R.id.rateimageview;
      ImageView rateimageview = rootView.findViewById(id);
      if (rateimageview == null) {
        break missingId;
      }

      id = R.id.rateokbutton;
      Button rateokbutton = rootView.findViewById(id);
      if (rateokbutton == null) {
        break missingId;
      }

      id = R.id.rateus_desc;
      TextView rateusDesc = rootView.findViewById(id);
      if (rateusDesc == null) {
        break missingId;
      }

      id = R.id.rateus_ratingbar;
      // The generic lookup casts to RatingBar on assignment; a different widget under
      // rateus_ratingbar raises ClassCastException instead of the missing-view error.
      RatingBar rateusRatingbar = rootView.findViewById(id);
      if (rateusRatingbar == null) {
        break missingId;
      }

      id = R.id.rateus_title;
      TextView rateusTitle = rootView.findViewById(id);
      if (rateusTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast requires the layout's top view
      // to be a LinearLayout.
      return new DialogRateusBinding((LinearLayout) rootView, ratecancelbutton, rateimageview,
          rateokbutton, rateusDesc, rateusRatingbar, rateusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
