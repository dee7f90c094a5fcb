/*
 * Binds the fragment_banner layout: bind finds the banner text view under the given root and
 * exposes it with the root LinearLayout, which also fills the topBanner field. Both inflate
 * overloads inflate the layout, attach it only on request and pass the root to bind, so every path
 * ends in the same lookup.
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

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final LinearLayout topBanner;

  private FragmentBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView bannerText,
      @NonNull LinearLayout topBanner) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = rootView.findViewById(id);
      if (bannerText == null) {
        break missingId;
      }

      // topBanner is not looked up by id. It is the root itself, so topBanner and getRoot() return
      // the same LinearLayout object.
      LinearLayout topBanner = (LinearLayout) rootView;

      return new FragmentBannerBinding((LinearLayout) rootView, bannerText, topBanner);
    }
    // Reached only through the break. id still holds the failed resource id, here
    // R.id.banner_text, and getResourceName turns it into the full package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
