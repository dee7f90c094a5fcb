/*
 * Binds the fragment_splash layout to an ImageView and a TextView held with its LinearLayout root.
 * inflate builds the tree and calls bind, which looks up splash_screen_logo before version. If the
 * logo view is absent, the exception names it even when version is also missing, and no binding is
 * created.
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

/**
 * Class file to create the fragment_splash layout.
 *
 */
public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashScreenLogo;

  /**
   * A TextView found by R.id.version; its text is not set by this class.
   */
  @NonNull
  public final TextView version;

  private FragmentSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashScreenLogo,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.splashScreenLogo = splashScreenLogo;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives its own root; attaching is an explicit
    // addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.splash_screen_logo;
      ImageView splashScreenLogo = rootView.findViewById(id);
      if (splashScreenLogo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Both views are present at this point; the root cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new FragmentSplashBinding((LinearLayout) rootView, splashScreenLogo, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
