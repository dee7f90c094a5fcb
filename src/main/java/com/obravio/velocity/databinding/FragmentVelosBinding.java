/*
 * Binds the fragment_velos layout, the largest here, exposing three CheckBoxes, three TextViews
 * and two EditTexts under a LinearLayout root. inflate creates the view tree and delegates to
 * bind, which runs eight lookups in a fixed order and builds the binding only if none returns
 * null. On the first null it stops and throws NullPointerException carrying that view's resource
 * name, so later views are not checked.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

/**
 * Class file to create the fragment_velos layout.
 *
 */
public final class FragmentVelosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three CheckBox fields are independent views; this class does not link their checked
   * states.
   */
  @NonNull
  public final CheckBox ambox;

  @NonNull
  public final CheckBox anytimebox;

  @NonNull
  public final CheckBox pmbox;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText velosName;

  @NonNull
  public final EditText velosNumber;

  /**
   * velosSubmit is typed TextView, not Button, so only TextView methods are reachable without a
   * cast.
   */
  @NonNull
  public final TextView velosSubmit;

  private FragmentVelosBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ambox,
      @NonNull CheckBox anytimebox, @NonNull CheckBox pmbox, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull EditText velosName, @NonNull EditText velosNumber,
      @NonNull TextView velosSubmit) {
    this.rootView = rootView;
    this.ambox = ambox;
    this.anytimebox = anytimebox;
    this.pmbox = pmbox;
    this.textView = textView;
    this.textView3 = textView3;
    this.velosName = velosName;
    this.velosNumber = velosNumber;
    this.velosSubmit = velosSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVelosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVelosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than parent depends on passing false here. attachToParent
    // true then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_velos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVelosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.ambox;
      CheckBox ambox = rootView.findViewById(id);
      if (ambox == null) {
        break missingId;
      }

      id = R.id.anytimebox;
      CheckBox anytimebox = rootView.findViewById(id);
      if (anytimebox == null) {
        break missingId;
      }

      id = R.id.pmbox;
      CheckBox pmbox = rootView.findViewById(id);
      if (pmbox == null) {
        break missingId;
      }

      // Shares the generic R.id.textView ID with fragment_settings; the search is limited to this
      // root's subtree.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.velos_name;
      // velos_name and velos_number are EditTexts; a view of another type at either ID makes the
      // generic findViewById assignment throw ClassCastException.
      EditText velosName = rootView.findViewById(id);
      if (velosName == null) {
        break missingId;
      }

      id = R.id.velos_number;
      EditText velosNumber = rootView.findViewById(id);
      if (velosNumber == null) {
        break missingId;
      }

      id = R.id.velos_submit;
      TextView velosSubmit = rootView.findViewById(id);
      if (velosSubmit == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentVelosBinding((LinearLayout) rootView, ambox, anytimebox, pmbox, textView,
          textView3, velosName, velosNumber, velosSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
