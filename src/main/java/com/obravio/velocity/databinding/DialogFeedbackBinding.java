/*
 * Binds the dialog_feedback layout: a LinearLayout root with title and description text, an
 * EditText for feedback, an image view and ok and cancel Buttons. Both inflate overloads end in
 * bind, which resolves all six children in a fixed order and returns a binding only when each one
 * was found, so callers can read feedbackText and the buttons without null checks.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackDesc;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final Button feedbackcancelbutton;

  @NonNull
  public final ImageView feedbackimageview;

  @NonNull
  public final Button feedbackokbutton;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackDesc,
      @NonNull EditText feedbackText, @NonNull TextView feedbackTitle,
      @NonNull Button feedbackcancelbutton, @NonNull ImageView feedbackimageview,
      @NonNull Button feedbackokbutton) {
    this.rootView = rootView;
    this.feedbackDesc = feedbackDesc;
    this.feedbackText = feedbackText;
    this.feedbackTitle = feedbackTitle;
    this.feedbackcancelbutton = feedbackcancelbutton;
    this.feedbackimageview = feedbackimageview;
    this.feedbackokbutton = feedbackokbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog's own root; a non-null parent still
    // supplies layout params, and addView runs only on request.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run feedback_desc, feedback_text, feedback_title, the cancel button, the image, the
    // ok button. The first null result breaks out with its id kept; if only feedbackokbutton is
    // absent, five lookups succeed and the message names feedbackokbutton.
    missingId: {
      id = R.id.feedback_desc;
      TextView feedbackDesc = rootView.findViewById(id);
      if (feedbackDesc == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      // Assignment to EditText casts the generic result, so a plain TextView under feedback_text
      // fails with ClassCastException instead of the missing-view error.
      EditText feedbackText = rootView.findViewById(id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_title;
      TextView feedbackTitle = rootView.findViewById(id);
      if (feedbackTitle == null) {
        break missingId;
      }

      id = R.id.feedbackcancelbutton;
      Button feedbackcancelbutton = rootView.findViewById(id);
      if (feedbackcancelbutton == null) {
        break missingId;
      }

      id = R.id.feedbackimageview;
      ImageView feedbackimageview = rootView.findViewById(id);
      if (feedbackimageview == null) {
        break missingId;
      }

      id = R.id.feedbackokbutton;
      Button feedbackokbutton = rootView.findViewById(id);
      if (feedbackokbutton == null) {
        break missingId;
      }

      return new DialogFeedbackBinding((LinearLayout) rootView, feedbackDesc, feedbackText,
          feedbackTitle, feedbackcancelbutton, feedbackimageview, feedbackokbutton);
    }
    // getResourceName gives the package:type/entry form of the id that broke the block, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
