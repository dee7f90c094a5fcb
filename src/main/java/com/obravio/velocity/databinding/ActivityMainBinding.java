/*
 * Gives typed access to the activity_main layout: a RelativeLayout root holding a content
 * FrameLayout plus three included layouts, each wrapped in its own binding. Both inflate overloads
 * end in bind, which can also be called on a tree that is already inflated. bind looks up every
 * required view in a fixed order and throws on the first one absent, so a returned instance never
 * holds a null field.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlertViewBinding alertView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final NavigationLayoutBinding navBar;

  @NonNull
  public final ProgressLayoutBinding spinnerLayout;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AlertViewBinding alertView,
      @NonNull FrameLayout content, @NonNull NavigationLayoutBinding navBar,
      @NonNull ProgressLayoutBinding spinnerLayout) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.content = content;
    this.navBar = navBar;
    this.spinnerLayout = spinnerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the call returns the layout's own root rather than the
   * parent, while a non-null parent still shapes its layout params; the view is then added by
   * hand. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the missing view: with
    // alert_view present but content absent, id is R.id.content at the throw.
    missingId: {
      id = R.id.alert_view;
      View alertView = rootView.findViewById(id);
      if (alertView == null) {
        break missingId;
      }
      // A nested binding is built as soon as its root is found, so a gap inside alert_view
      // surfaces from AlertViewBinding.bind before content is checked.
      AlertViewBinding binding_alertView = AlertViewBinding.bind(alertView);

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      View navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }
      NavigationLayoutBinding binding_navBar = NavigationLayoutBinding.bind(navBar);

      id = R.id.spinner_layout;
      View spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }
      ProgressLayoutBinding binding_spinnerLayout = ProgressLayoutBinding.bind(spinnerLayout);

      return new ActivityMainBinding((RelativeLayout) rootView, binding_alertView, content,
          binding_navBar, binding_spinnerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
