/*
 * Binds the navigation bar layout to typed references for its child views, so callers can reach
 * them without doing their own lookups. inflate creates the view tree from
 * R.layout.navigation_layout and hands it to bind, and bind also accepts a tree that already
 * exists. bind resolves each child by ID and throws a NullPointerException naming the first ID it
 * cannot find, so every field of a returned instance is non-null.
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

public final class NavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityNavBar;

  @NonNull
  public final LinearLayout leftNavButton;

  @NonNull
  public final TextView leftNavText;

  @NonNull
  public final ImageView navBackImage;

  @NonNull
  public final ImageView navLeftImage;

  @NonNull
  public final ImageView navRightImage;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final LinearLayout rightNavButton;

  @NonNull
  public final TextView rightNavText;

  private NavigationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNavBar, @NonNull LinearLayout leftNavButton,
      @NonNull TextView leftNavText, @NonNull ImageView navBackImage,
      @NonNull ImageView navLeftImage, @NonNull ImageView navRightImage,
      @NonNull TextView navigationTitle, @NonNull LinearLayout rightNavButton,
      @NonNull TextView rightNavText) {
    this.rootView = rootView;
    this.activityNavBar = activityNavBar;
    this.leftNavButton = leftNavButton;
    this.leftNavText = leftNavText;
    this.navBackImage = navBackImage;
    this.navLeftImage = navLeftImage;
    this.navRightImage = navRightImage;
    this.navigationTitle = navigationTitle;
    this.rightNavButton = rightNavButton;
    this.rightNavText = rightNavText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so its layout parameters shape the root; the inflater never
    // attaches, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break the error names exactly the view that was
    // missing.
    int id;
    missingId: {
      // The root layout itself serves as the navigation bar.
      LinearLayout activityNavBar = (LinearLayout) rootView;

      id = R.id.left_nav_button;
      // findViewById searches the root and its descendants. The checks run in this fixed order, so
      // when several IDs are missing only the first in the sequence is reported.
      LinearLayout leftNavButton = (LinearLayout) rootView.findViewById(id);
      if (leftNavButton == null) {
        break missingId;
      }

      id = R.id.left_nav_text;
      TextView leftNavText = (TextView) rootView.findViewById(id);
      if (leftNavText == null) {
        break missingId;
      }

      id = R.id.nav_back_image;
      ImageView navBackImage = (ImageView) rootView.findViewById(id);
      if (navBackImage == null) {
        break missingId;
      }

      id = R.id.nav_left_image;
      ImageView navLeftImage = (ImageView) rootView.findViewById(id);
      if (navLeftImage == null) {
        break missingId;
      }

      id = R.id.nav_right_image;
      ImageView navRightImage = (ImageView) rootView.findViewById(id);
      if (navRightImage == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = (TextView) rootView.findViewById(id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.right_nav_button;
      LinearLayout rightNavButton = (LinearLayout) rootView.findViewById(id);
      if (rightNavButton == null) {
        break missingId;
      }

      id = R.id.right_nav_text;
      TextView rightNavText = (TextView) rootView.findViewById(id);
      if (rightNavText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root fills both the rootView and the
      // activityNavBar slots.
      return new NavigationLayoutBinding((LinearLayout) rootView, activityNavBar, leftNavButton,
          leftNavText, navBackImage, navLeftImage, navRightImage, navigationTitle, rightNavButton,
          rightNavText);
    }
    // Converts the recorded numeric ID to its full resource name, of the form
    // package:id/left_nav_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
