/*
 * Binds the alert_view layout, a LinearLayout holding a title, body text, a ComboEditBox input and
 * two text views with the alert_ok and alert_cancel ids. ActivityMainBinding.bind calls bind here
 * on its included alert_view root; the inflate overloads serve standalone use and also finish in
 * bind.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;
import com.obravio.velocity.views.customcomponents.ComboEditBox;

public final class AlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertCancel;

  @NonNull
  public final ComboEditBox alertInput;

  @NonNull
  public final TextView alertOk;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView alertTitle;

  private AlertViewBinding(@NonNull LinearLayout rootView, @NonNull TextView alertCancel,
      @NonNull ComboEditBox alertInput, @NonNull TextView alertOk, @NonNull TextView alertText,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertInput = alertInput;
    this.alertOk = alertOk;
    this.alertText = alertText;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the alert's own root, which is then attached only when asked.
    View root = inflater.inflate(R.layout.alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order: cancel, input, ok, text, title. The first lookup returning
    // null leaves its id set for the message; with cancel and input found but alert_ok missing,
    // the exception names alert_ok.
    missingId: {
      id = R.id.alert_cancel;
      TextView alertCancel = rootView.findViewById(id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_input;
      // findViewById is generic, so the found view is cast to ComboEditBox on assignment; a view
      // of another type under this id fails with ClassCastException, not the missing-view error.
      ComboEditBox alertInput = rootView.findViewById(id);
      if (alertInput == null) {
        break missingId;
      }

      id = R.id.alert_ok;
      TextView alertOk = rootView.findViewById(id);
      if (alertOk == null) {
        break missingId;
      }

      id = R.id.alert_text;
      TextView alertText = rootView.findViewById(id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      return new AlertViewBinding((LinearLayout) rootView, alertCancel, alertInput, alertOk,
          alertText, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
