/*
 * Binds the dialog_alert layout: a LinearLayout root with a title, a description, an image view
 * and one cancel Button. bind is the single place views are resolved; both inflate overloads call
 * it, and it either returns a binding with all four children or throws naming the first id it
 * could not find.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDesc;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button alertcancelbutton;

  @NonNull
  public final ImageView alertimageview;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDesc,
      @NonNull TextView alertTitle, @NonNull Button alertcancelbutton,
      @NonNull ImageView alertimageview) {
    this.rootView = rootView;
    this.alertDesc = alertDesc;
    this.alertTitle = alertTitle;
    this.alertcancelbutton = alertcancelbutton;
    this.alertimageview = alertimageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the dialog's own root, then attaches it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run desc, title, cancel button, image. With alert_desc and alert_title present but
    // alertcancelbutton missing, the break leaves id at R.id.alertcancelbutton and the image is
    // never searched for.
    missingId: {
      id = R.id.alert_desc;
      TextView alertDesc = rootView.findViewById(id);
      if (alertDesc == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alertcancelbutton;
      Button alertcancelbutton = rootView.findViewById(id);
      if (alertcancelbutton == null) {
        break missingId;
      }

      id = R.id.alertimageview;
      ImageView alertimageview = rootView.findViewById(id);
      if (alertimageview == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails here with ClassCastException
      // after all children were found.
      return new DialogAlertBinding((LinearLayout) rootView, alertDesc, alertTitle,
          alertcancelbutton, alertimageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
