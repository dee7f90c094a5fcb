/*
 * Gives typed access to the ten required views of the fragment_login layout: the username and
 * password EditTexts, their clear icons and containers, two TextView buttons and two ImageViews.
 * Callers either inflate through one of the two overloads or pass an existing tree to bind, and
 * both paths end in bind. bind checks each id in alphabetical order and fails on the first one
 * that is absent. The resulting object only holds references set once in the private constructor,
 * and getRoot returns the LinearLayout at the top of the tree.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gdprButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginFieldContainer;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final ImageView logoButton;

  @NonNull
  public final ImageView menuButtonLogin;

  @NonNull
  public final ImageView passwordClear;

  @NonNull
  public final LinearLayout passwordFieldContainer;

  @NonNull
  public final ImageView usernameClear;

  /**
   * Parameters follow the same alphabetical order as the fields, so any change to the list must
   * keep the call in bind lined up. Adjacent parameters of one type, such as loginPassword and
   * loginUsername, would swap silently if misordered.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView gdprButton,
      @NonNull TextView loginButton, @NonNull LinearLayout loginFieldContainer,
      @NonNull EditText loginPassword, @NonNull EditText loginUsername,
      @NonNull ImageView logoButton, @NonNull ImageView menuButtonLogin,
      @NonNull ImageView passwordClear, @NonNull LinearLayout passwordFieldContainer,
      @NonNull ImageView usernameClear) {
    this.rootView = rootView;
    this.gdprButton = gdprButton;
    this.loginButton = loginButton;
    this.loginFieldContainer = loginFieldContainer;
    this.loginPassword = loginPassword;
    this.loginUsername = loginUsername;
    this.logoButton = logoButton;
    this.menuButtonLogin = menuButtonLogin;
    this.passwordClear = passwordClear;
    this.passwordFieldContainer = passwordFieldContainer;
    this.usernameClear = usernameClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only borrows it for layout parameters. When attachToParent
    // is true, the root is added afterwards, so bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gdpr_button;
      // Lookups stop at the first failure: if both login_password and username_clear are absent,
      // id holds login_password when the block is left, and only that name appears in the
      // exception.
      TextView gdprButton = (TextView) rootView.findViewById(id);
      if (gdprButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = (TextView) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_field_container;
      LinearLayout loginFieldContainer = (LinearLayout) rootView.findViewById(id);
      if (loginFieldContainer == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = (EditText) rootView.findViewById(id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_username;
      EditText loginUsername = (EditText) rootView.findViewById(id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.logo_button;
      ImageView logoButton = (ImageView) rootView.findViewById(id);
      if (logoButton == null) {
        break missingId;
      }

      id = R.id.menu_button_login;
      ImageView menuButtonLogin = (ImageView) rootView.findViewById(id);
      if (menuButtonLogin == null) {
        break missingId;
      }

      id = R.id.password_clear;
      ImageView passwordClear = (ImageView) rootView.findViewById(id);
      if (passwordClear == null) {
        break missingId;
      }

      id = R.id.password_field_container;
      LinearLayout passwordFieldContainer = (LinearLayout) rootView.findViewById(id);
      if (passwordFieldContainer == null) {
        break missingId;
      }

      id = R.id.username_clear;
      ImageView usernameClear = (ImageView) rootView.findViewById(id);
      if (usernameClear == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // some other class.
      return new FragmentLoginBinding((LinearLayout) rootView, gdprButton, loginButton,
          loginFieldContainer, loginPassword, loginUsername, logoButton, menuButtonLogin,
          passwordClear, passwordFieldContainer, usernameClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
