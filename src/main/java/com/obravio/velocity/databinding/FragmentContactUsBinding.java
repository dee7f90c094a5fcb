/*
 * Binds the fragment_contact_us layout under a RelativeLayout root: a submit button, two
 * LinearLayout areas, a question TextView, five ComboEditBox inputs and an included section
 * wrapped in an NpsViewBinding. bind looks up the ids in a fixed order and returns only when every
 * one is found. The first missing id ends the search, so a layout lacking both the email and phone
 * boxes reports only email, which is checked first. The inflate overloads inflate, optionally
 * attach, then hand the root to bind.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;
import com.obravio.velocity.views.customcomponents.ComboEditBox;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCufSubmit;

  @NonNull
  public final LinearLayout closekbarea;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final TextView mainQuestion;

  /**
   * Holds the nested binding of the included section, not a raw View, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final NpsViewBinding sliderLayout;

  @NonNull
  public final ComboEditBox textCufDescription;

  @NonNull
  public final ComboEditBox textCufEmail;

  @NonNull
  public final ComboEditBox textCufInvoice;

  @NonNull
  public final ComboEditBox textCufName;

  @NonNull
  public final ComboEditBox textCufPhone;

  /**
   * Private, so instances come only from bind, which has found every argument before calling this.
   */
  private FragmentContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCufSubmit, @NonNull LinearLayout closekbarea,
      @NonNull LinearLayout invoiceLayout, @NonNull TextView mainQuestion,
      @NonNull NpsViewBinding sliderLayout, @NonNull ComboEditBox textCufDescription,
      @NonNull ComboEditBox textCufEmail, @NonNull ComboEditBox textCufInvoice,
      @NonNull ComboEditBox textCufName, @NonNull ComboEditBox textCufPhone) {
    this.rootView = rootView;
    this.buttonCufSubmit = buttonCufSubmit;
    this.closekbarea = closekbarea;
    this.invoiceLayout = invoiceLayout;
    this.mainQuestion = mainQuestion;
    this.sliderLayout = sliderLayout;
    this.textCufDescription = textCufDescription;
    this.textCufEmail = textCufEmail;
    this.textCufInvoice = textCufInvoice;
    this.textCufName = textCufName;
    this.textCufPhone = textCufPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in the same order as the final constructor call. Renaming a view's id in the
      // layout means changing the matching constant here.
      id = R.id.button_cuf_submit;
      Button buttonCufSubmit = rootView.findViewById(id);
      if (buttonCufSubmit == null) {
        break missingId;
      }

      id = R.id.closekbarea;
      LinearLayout closekbarea = rootView.findViewById(id);
      if (closekbarea == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = rootView.findViewById(id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.main_question;
      TextView mainQuestion = rootView.findViewById(id);
      if (mainQuestion == null) {
        break missingId;
      }

      id = R.id.slider_layout;
      // Taken as a plain View because only its binding, built next, is stored.
      View sliderLayout = rootView.findViewById(id);
      if (sliderLayout == null) {
        break missingId;
      }
      // An exception from NpsViewBinding.bind propagates as is, and the ComboEditBox lookups below
      // are skipped.
      NpsViewBinding binding_sliderLayout = NpsViewBinding.bind(sliderLayout);

      id = R.id.text_cuf_description;
      ComboEditBox textCufDescription = rootView.findViewById(id);
      if (textCufDescription == null) {
        break missingId;
      }

      id = R.id.text_cuf_email;
      ComboEditBox textCufEmail = rootView.findViewById(id);
      if (textCufEmail == null) {
        break missingId;
      }

      id = R.id.text_cuf_invoice;
      ComboEditBox textCufInvoice = rootView.findViewById(id);
      if (textCufInvoice == null) {
        break missingId;
      }

      id = R.id.text_cuf_name;
      ComboEditBox textCufName = rootView.findViewById(id);
      if (textCufName == null) {
        break missingId;
      }

      id = R.id.text_cuf_phone;
      ComboEditBox textCufPhone = rootView.findViewById(id);
      if (textCufPhone == null) {
        break missingId;
      }

      // Every view is non-null here. The RelativeLayout cast still throws ClassCastException if
      // the layout root has another type.
      return new FragmentContactUsBinding((RelativeLayout) rootView, buttonCufSubmit, closekbarea,
          invoiceLayout, mainQuestion, binding_sliderLayout, textCufDescription, textCufEmail,
          textCufInvoice, textCufName, textCufPhone);
    }
    // Example: if text_cuf_invoice is absent, id holds R.id.text_cuf_invoice and the message names
    // that resource. The views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
