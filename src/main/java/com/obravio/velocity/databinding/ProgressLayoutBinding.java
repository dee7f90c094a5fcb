/*
 * Binds R.layout.progress_layout to its Lottie animation view with ID standard_spinner, either
 * from inflate or from bind on an existing tree. bind throws a NullPointerException naming that ID
 * if the view is absent, so standardSpinner is never null.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obravio.velocity.R;

public final class ProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView standardSpinner;

  private ProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView standardSpinner) {
    this.rootView = rootView;
    this.standardSpinner = standardSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent gives only layout parameters, and addView below
    // attaches when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.standard_spinner;
      // Finds the root or a descendant; a view with this ID that is not a LottieAnimationView
      // causes ClassCastException.
      LottieAnimationView standardSpinner = (LottieAnimationView) rootView.findViewById(id);
      if (standardSpinner == null) {
        break missingId;
      }

      return new ProgressLayoutBinding((LinearLayout) rootView, standardSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
