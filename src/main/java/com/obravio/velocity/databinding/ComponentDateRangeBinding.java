/*
 * Binds the component_date_range layout: a LinearLayout root with start and end date text views,
 * an image view under the submitbutton id, three labels and two inner LinearLayouts. bind resolves
 * all eight children in a fixed order and builds the binding only once every one is found; the
 * inflate overloads inflate the layout and hand its root to bind.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ComponentDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enddatebutton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView startdatebutton;

  @NonNull
  public final ImageView submitbutton;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private ComponentDateRangeBinding(@NonNull LinearLayout rootView, @NonNull TextView enddatebutton,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextView startdatebutton, @NonNull ImageView submitbutton,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.enddatebutton = enddatebutton;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.startdatebutton = startdatebutton;
    this.submitbutton = submitbutton;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's own root because attachToRoot is false; parent, when
    // given, only provides layout params until the optional addView below.
    View root = inflater.inflate(R.layout.component_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDateRangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break leaves id on the first lookup that failed. Example: enddatebutton, linearLayout and
    // linearLayout2 are found but startdatebutton is null, so id stays R.id.startdatebutton and
    // the message ends with its resource name.
    missingId: {
      id = R.id.enddatebutton;
      TextView enddatebutton = rootView.findViewById(id);
      if (enddatebutton == null) {
        break missingId;
      }

      // linearLayout and linearLayout2 are children found by id; neither is the root, which is
      // kept separately in rootView.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.startdatebutton;
      TextView startdatebutton = rootView.findViewById(id);
      if (startdatebutton == null) {
        break missingId;
      }

      id = R.id.submitbutton;
      // The generic findViewById casts on assignment, so submitbutton must be an ImageView in the
      // layout; a view of another class under this id raises ClassCastException rather than the
      // missing-view error.
      ImageView submitbutton = rootView.findViewById(id);
      if (submitbutton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      return new ComponentDateRangeBinding((LinearLayout) rootView, enddatebutton, linearLayout,
          linearLayout2, startdatebutton, submitbutton, textView2, textView3, textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
