/*
 * Binds the mdtp_date_picker_header_view layout, whose root is itself a TextView, so no child
 * lookup is needed. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class MdtpDatePickerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mdtpDatePickerHeader;

  private MdtpDatePickerHeaderViewBinding(@NonNull TextView rootView,
      @NonNull TextView mdtpDatePickerHeader) {
    this.rootView = rootView;
    this.mdtpDatePickerHeader = mdtpDatePickerHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_date_picker_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerHeaderViewBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no findViewById call precedes the cast; the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mdtpDatePickerHeader and the root are the same object, so getRoot() and the field are
    // interchangeable; a non-TextView root fails here with ClassCastException.
    TextView mdtpDatePickerHeader = (TextView) rootView;

    return new MdtpDatePickerHeaderViewBinding((TextView) rootView, mdtpDatePickerHeader);
  }
}
