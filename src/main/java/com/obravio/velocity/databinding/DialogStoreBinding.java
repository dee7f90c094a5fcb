/*
 * Binds the dialog_store layout: a LinearLayout root holding title and description text, an image
 * view and ok and cancel Buttons. The inflate overloads and direct callers all go through bind,
 * which finds the five children in a fixed order and throws on the first one missing, so a binding
 * it returns has no null fields.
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

public final class DialogStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final Button storecancelbutton;

  @NonNull
  public final ImageView storeimageview;

  @NonNull
  public final Button storeokbutton;

  private DialogStoreBinding(@NonNull LinearLayout rootView, @NonNull TextView storeDesc,
      @NonNull TextView storeTitle, @NonNull Button storecancelbutton,
      @NonNull ImageView storeimageview, @NonNull Button storeokbutton) {
    this.rootView = rootView;
    this.storeDesc = storeDesc;
    this.storeTitle = storeTitle;
    this.storecancelbutton = storecancelbutton;
    this.storeimageview = storeimageview;
    this.storeokbutton = storeokbutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog's own root; a given parent supplies
    // layout params, and attachToParent true needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: store_desc and store_title are found but storecancelbutton is null. The break
    // leaves id at R.id.storecancelbutton, the image and ok button are not looked up, and the
    // message names storecancelbutton.
    missingId: {
      id = R.id.store_desc;
      TextView storeDesc = rootView.findViewById(id);
      if (storeDesc == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = rootView.findViewById(id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.storecancelbutton;
      Button storecancelbutton = rootView.findViewById(id);
      if (storecancelbutton == null) {
        break missingId;
      }

      id = R.id.storeimageview;
      ImageView storeimageview = rootView.findViewById(id);
      if (storeimageview == null) {
        break missingId;
      }

      id = R.id.storeokbutton;
      Button storeokbutton = rootView.findViewById(id);
      if (storeokbutton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top view; any other type fails with
      // ClassCastException here.
      return new DialogStoreBinding((LinearLayout) rootView, storeDesc, storeTitle,
          storecancelbutton, storeimageview, storeokbutton);
    }
    // getResourceName converts the id to package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
