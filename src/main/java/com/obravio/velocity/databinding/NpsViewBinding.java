/*
 * Binds R.layout.nps_view to typed references for all 38 of its child views. Among them are three
 * groups of eleven views numbered 0 to 10 (min_bg, nps_dot and nps_value), a SeekBar, a Button and
 * an ImageView with ID close_nps. inflate builds the tree and passes its root to bind, which can
 * also be called on an existing tree. bind looks up every ID in a fixed order and throws a
 * NullPointerException naming the first one missing, so a returned instance never holds a null
 * field. Within each group, members sort by ID text, so index 10 sits between 1 and 2 throughout.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class NpsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeNps;

  /**
   * First of the eleven min_bg views. They are typed as plain View, so bind applies no cast and
   * any view class carrying these IDs will bind.
   */
  @NonNull
  public final View minBg0;

  @NonNull
  public final View minBg1;

  /**
   * Index 10 is declared after 1 and before 2, matching the text order of the IDs; the dot and
   * value groups follow the same order.
   */
  @NonNull
  public final View minBg10;

  @NonNull
  public final View minBg2;

  @NonNull
  public final View minBg3;

  @NonNull
  public final View minBg4;

  @NonNull
  public final View minBg5;

  @NonNull
  public final View minBg6;

  @NonNull
  public final View minBg7;

  @NonNull
  public final View minBg8;

  @NonNull
  public final View minBg9;

  @NonNull
  public final TextView notLikely;

  /**
   * nps_dot_0 through nps_dot_10 are eleven ImageViews, indexed like the min_bg group.
   */
  @NonNull
  public final ImageView npsDot0;

  @NonNull
  public final ImageView npsDot1;

  @NonNull
  public final ImageView npsDot10;

  @NonNull
  public final ImageView npsDot2;

  @NonNull
  public final ImageView npsDot3;

  @NonNull
  public final ImageView npsDot4;

  @NonNull
  public final ImageView npsDot5;

  @NonNull
  public final ImageView npsDot6;

  @NonNull
  public final ImageView npsDot7;

  @NonNull
  public final ImageView npsDot8;

  @NonNull
  public final ImageView npsDot9;

  /**
   * Only the reference is held; nothing in this class sets the bar's range, progress or listeners.
   */
  @NonNull
  public final SeekBar npsRating;

  @NonNull
  public final Button npsSubmit;

  /**
   * nps_value_0 through nps_value_10 are eleven TextViews, in the same 0, 1, 10, 2 … 9 order as
   * the other groups.
   */
  @NonNull
  public final TextView npsValue0;

  @NonNull
  public final TextView npsValue1;

  @NonNull
  public final TextView npsValue10;

  @NonNull
  public final TextView npsValue2;

  @NonNull
  public final TextView npsValue3;

  @NonNull
  public final TextView npsValue4;

  @NonNull
  public final TextView npsValue5;

  @NonNull
  public final TextView npsValue6;

  @NonNull
  public final TextView npsValue7;

  @NonNull
  public final TextView npsValue8;

  @NonNull
  public final TextView npsValue9;

  @NonNull
  public final TextView veryLikely;

  /**
   * Takes all 39 views positionally in member order. Many neighbours share a type (eleven Views in
   * a row, eleven ImageViews in a row, twelve TextViews in a row at the end), so a swap in bind's
   * call would still compile yet bind the wrong view.
   */
  private NpsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeNps,
      @NonNull View minBg0, @NonNull View minBg1, @NonNull View minBg10, @NonNull View minBg2,
      @NonNull View minBg3, @NonNull View minBg4, @NonNull View minBg5, @NonNull View minBg6,
      @NonNull View minBg7, @NonNull View minBg8, @NonNull View minBg9, @NonNull TextView notLikely,
      @NonNull ImageView npsDot0, @NonNull ImageView npsDot1, @NonNull ImageView npsDot10,
      @NonNull ImageView npsDot2, @NonNull ImageView npsDot3, @NonNull ImageView npsDot4,
      @NonNull ImageView npsDot5, @NonNull ImageView npsDot6, @NonNull ImageView npsDot7,
      @NonNull ImageView npsDot8, @NonNull ImageView npsDot9, @NonNull SeekBar npsRating,
      @NonNull Button npsSubmit, @NonNull TextView npsValue0, @NonNull TextView npsValue1,
      @NonNull TextView npsValue10, @NonNull TextView npsValue2, @NonNull TextView npsValue3,
      @NonNull TextView npsValue4, @NonNull TextView npsValue5, @NonNull TextView npsValue6,
      @NonNull TextView npsValue7, @NonNull TextView npsValue8, @NonNull TextView npsValue9,
      @NonNull TextView veryLikely) {
    this.rootView = rootView;
    this.closeNps = closeNps;
    this.minBg0 = minBg0;
    this.minBg1 = minBg1;
    this.minBg10 = minBg10;
    this.minBg2 = minBg2;
    this.minBg3 = minBg3;
    this.minBg4 = minBg4;
    this.minBg5 = minBg5;
    this.minBg6 = minBg6;
    this.minBg7 = minBg7;
    this.minBg8 = minBg8;
    this.minBg9 = minBg9;
    this.notLikely = notLikely;
    this.npsDot0 = npsDot0;
    this.npsDot1 = npsDot1;
    this.npsDot10 = npsDot10;
    this.npsDot2 = npsDot2;
    this.npsDot3 = npsDot3;
    this.npsDot4 = npsDot4;
    this.npsDot5 = npsDot5;
    this.npsDot6 = npsDot6;
    this.npsDot7 = npsDot7;
    this.npsDot8 = npsDot8;
    this.npsDot9 = npsDot9;
    this.npsRating = npsRating;
    this.npsSubmit = npsSubmit;
    this.npsValue0 = npsValue0;
    this.npsValue1 = npsValue1;
    this.npsValue10 = npsValue10;
    this.npsValue2 = npsValue2;
    this.npsValue3 = npsValue3;
    this.npsValue4 = npsValue4;
    this.npsValue5 = npsValue5;
    this.npsValue6 = npsValue6;
    this.npsValue7 = npsValue7;
    this.npsValue8 = npsValue8;
    this.npsValue9 = npsValue9;
    this.veryLikely = veryLikely;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NpsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NpsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.nps_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NpsViewBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so the code after the labeled block can name the view that was
    // not found.
    int id;
    missingId: {
      // Lookups follow member order; the first null result breaks out, and later IDs are not
      // checked.
      id = R.id.close_nps;
      ImageView closeNps = (ImageView) rootView.findViewById(id);
      if (closeNps == null) {
        break missingId;
      }

      id = R.id.min_bg_0;
      // Returned as View with no cast, matching the field type.
      View minBg0 = rootView.findViewById(id);
      if (minBg0 == null) {
        break missingId;
      }

      id = R.id.min_bg_1;
      View minBg1 = rootView.findViewById(id);
      if (minBg1 == null) {
        break missingId;
      }

      // min_bg_10 is checked before min_bg_2, so if both are missing the error names min_bg_10.
      id = R.id.min_bg_10;
      View minBg10 = rootView.findViewById(id);
      if (minBg10 == null) {
        break missingId;
      }

      id = R.id.min_bg_2;
      View minBg2 = rootView.findViewById(id);
      if (minBg2 == null) {
        break missingId;
      }

      id = R.id.min_bg_3;
      View minBg3 = rootView.findViewById(id);
      if (minBg3 == null) {
        break missingId;
      }

      id = R.id.min_bg_4;
      View minBg4 = rootView.findViewById(id);
      if (minBg4 == null) {
        break missingId;
      }

      id = R.id.min_bg_5;
      View minBg5 = rootView.findViewById(id);
      if (minBg5 == null) {
        break missingId;
      }

      id = R.id.min_bg_6;
      View minBg6 = rootView.findViewById(id);
      if (minBg6 == null) {
        break missingId;
      }

      id = R.id.min_bg_7;
      View minBg7 = rootView.findViewById(id);
      if (minBg7 == null) {
        break missingId;
      }

      id = R.id.min_bg_8;
      View minBg8 = rootView.findViewById(id);
      if (minBg8 == null) {
        break missingId;
      }

      id = R.id.min_bg_9;
      View minBg9 = rootView.findViewById(id);
      if (minBg9 == null) {
        break missingId;
      }

      id = R.id.not_likely;
      TextView notLikely = (TextView) rootView.findViewById(id);
      if (notLikely == null) {
        break missingId;
      }

      // The nps_dot lookups repeat the 0, 1, 10, 2 … 9 order, as do the nps_value lookups further
      // down.
      id = R.id.nps_dot_0;
      ImageView npsDot0 = (ImageView) rootView.findViewById(id);
      if (npsDot0 == null) {
        break missingId;
      }

      id = R.id.nps_dot_1;
      ImageView npsDot1 = (ImageView) rootView.findViewById(id);
      if (npsDot1 == null) {
        break missingId;
      }

      id = R.id.nps_dot_10;
      ImageView npsDot10 = (ImageView) rootView.findViewById(id);
      if (npsDot10 == null) {
        break missingId;
      }

      id = R.id.nps_dot_2;
      ImageView npsDot2 = (ImageView) rootView.findViewById(id);
      if (npsDot2 == null) {
        break missingId;
      }

      id = R.id.nps_dot_3;
      ImageView npsDot3 = (ImageView) rootView.findViewById(id);
      if (npsDot3 == null) {
        break missingId;
      }

      id = R.id.nps_dot_4;
      ImageView npsDot4 = (ImageView) rootView.findViewById(id);
      if (npsDot4 == null) {
        break missingId;
      }

      id = R.id.nps_dot_5;
      ImageView npsDot5 = (ImageView) rootView.findViewById(id);
      if (npsDot5 == null) {
        break missingId;
      }

      id = R.id.nps_dot_6;
      ImageView npsDot6 = (ImageView) rootView.findViewById(id);
      if (npsDot6 == null) {
        break missingId;
      }

      id = R.id.nps_dot_7;
      ImageView npsDot7 = (ImageView) rootView.findViewById(id);
      if (npsDot7 == null) {
        break missingId;
      }

      id = R.id.nps_dot_8;
      ImageView npsDot8 = (ImageView) rootView.findViewById(id);
      if (npsDot8 == null) {
        break missingId;
      }

      id = R.id.nps_dot_9;
      ImageView npsDot9 = (ImageView) rootView.findViewById(id);
      if (npsDot9 == null) {
        break missingId;
      }

      id = R.id.nps_rating;
      // The cast throws ClassCastException if the view with this ID is not a SeekBar, instead of
      // the missing-view error.
      SeekBar npsRating = (SeekBar) rootView.findViewById(id);
      if (npsRating == null) {
        break missingId;
      }

      id = R.id.nps_submit;
      Button npsSubmit = (Button) rootView.findViewById(id);
      if (npsSubmit == null) {
        break missingId;
      }

      id = R.id.nps_value_0;
      TextView npsValue0 = (TextView) rootView.findViewById(id);
      if (npsValue0 == null) {
        break missingId;
      }

      id = R.id.nps_value_1;
      TextView npsValue1 = (TextView) rootView.findViewById(id);
      if (npsValue1 == null) {
        break missingId;
      }

      id = R.id.nps_value_10;
      TextView npsValue10 = (TextView) rootView.findViewById(id);
      if (npsValue10 == null) {
        break missingId;
      }

      id = R.id.nps_value_2;
      TextView npsValue2 = (TextView) rootView.findViewById(id);
      if (npsValue2 == null) {
        break missingId;
      }

      id = R.id.nps_value_3;
      TextView npsValue3 = (TextView) rootView.findViewById(id);
      if (npsValue3 == null) {
        break missingId;
      }

      id = R.id.nps_value_4;
      TextView npsValue4 = (TextView) rootView.findViewById(id);
      if (npsValue4 == null) {
        break missingId;
      }

      id = R.id.nps_value_5;
      TextView npsValue5 = (TextView) rootView.findViewById(id);
      if (npsValue5 == null) {
        break missingId;
      }

      id = R.id.nps_value_6;
      TextView npsValue6 = (TextView) rootView.findViewById(id);
      if (npsValue6 == null) {
        break missingId;
      }

      id = R.id.nps_value_7;
      TextView npsValue7 = (TextView) rootView.findViewById(id);
      if (npsValue7 == null) {
        break missingId;
      }

      id = R.id.nps_value_8;
      TextView npsValue8 = (TextView) rootView.findViewById(id);
      if (npsValue8 == null) {
        break missingId;
      }

      id = R.id.nps_value_9;
      TextView npsValue9 = (TextView) rootView.findViewById(id);
      if (npsValue9 == null) {
        break missingId;
      }

      // very_likely is the last lookup, so a missing one is reported only if all 37 earlier IDs
      // were found.
      id = R.id.very_likely;
      TextView veryLikely = (TextView) rootView.findViewById(id);
      if (veryLikely == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed. The root is cast only here, so a root that is
      // not a LinearLayout fails with ClassCastException after every child was found.
      return new NpsViewBinding((LinearLayout) rootView, closeNps, minBg0, minBg1, minBg10, minBg2,
          minBg3, minBg4, minBg5, minBg6, minBg7, minBg8, minBg9, notLikely, npsDot0, npsDot1,
          npsDot10, npsDot2, npsDot3, npsDot4, npsDot5, npsDot6, npsDot7, npsDot8, npsDot9, npsRating,
          npsSubmit, npsValue0, npsValue1, npsValue10, npsValue2, npsValue3, npsValue4, npsValue5,
          npsValue6, npsValue7, npsValue8, npsValue9, veryLikely);
    }
    // Maps the numeric ID to its full resource name, such as package:id/nps_submit when that
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
