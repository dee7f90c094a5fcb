/*
 * Binds the fragment_gdpr layout, a RelativeLayout root with a WebView found by gdpr_view. Callers
 * get a binding from either inflate overload or from bind on an existing view. All three end in
 * bind, which throws a NullPointerException naming the id if the WebView is absent.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentGdprBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is stored here; this class loads no content and applies no settings.
   */
  @NonNull
  public final WebView gdprView;

  private FragmentGdprBinding(@NonNull RelativeLayout rootView, @NonNull WebView gdprView) {
    this.rootView = rootView;
    this.gdprView = gdprView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_gdpr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.gdpr_view;
      // The result is assigned to a WebView. A view with this id but another type fails with
      // ClassCastException, not the NullPointerException below.
      WebView gdprView = rootView.findViewById(id);
      if (gdprView == null) {
        break missingId;
      }

      return new FragmentGdprBinding((RelativeLayout) rootView, gdprView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
