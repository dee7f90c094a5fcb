/*
 * Binds the mdtp_date_picker_selected_date layout: a LinearLayout root holding two TextViews, an
 * AccessibleLinearLayout and an AccessibleTextView from the imported picker library. bind looks up
 * these four children by ID in the order day, month, month-and-day, year and throws a
 * NullPointerException naming the first one missing. The fifth field,
 * mdtpDayPickerSelectedDateLayout, is not looked up at all: it is the root view itself, so it
 * always matches getRoot().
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
import com.wdullaer.materialdatetimepicker.AccessibleLinearLayout;
import com.wdullaer.materialdatetimepicker.AccessibleTextView;

public final class MdtpDatePickerSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mdtpDatePickerDay;

  @NonNull
  public final TextView mdtpDatePickerMonth;

  @NonNull
  public final AccessibleLinearLayout mdtpDatePickerMonthAndDay;

  @NonNull
  public final AccessibleTextView mdtpDatePickerYear;

  @NonNull
  public final LinearLayout mdtpDayPickerSelectedDateLayout;

  private MdtpDatePickerSelectedDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mdtpDatePickerDay, @NonNull TextView mdtpDatePickerMonth,
      @NonNull AccessibleLinearLayout mdtpDatePickerMonthAndDay,
      @NonNull AccessibleTextView mdtpDatePickerYear,
      @NonNull LinearLayout mdtpDayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.mdtpDatePickerDay = mdtpDatePickerDay;
    this.mdtpDatePickerMonth = mdtpDatePickerMonth;
    this.mdtpDatePickerMonthAndDay = mdtpDatePickerMonthAndDay;
    this.mdtpDatePickerYear = mdtpDatePickerYear;
    this.mdtpDayPickerSelectedDateLayout = mdtpDayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment happens below
    // so bind receives the inflated root.
    View root = inflater.inflate(R.layout.mdtp_date_picker_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerSelectedDateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mdtp_date_picker_day;
      TextView mdtpDatePickerDay = rootView.findViewById(id);
      if (mdtpDatePickerDay == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_month;
      TextView mdtpDatePickerMonth = rootView.findViewById(id);
      if (mdtpDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_month_and_day;
      // The assignment casts to AccessibleLinearLayout, so a plain LinearLayout carrying this ID
      // fails with ClassCastException rather than being accepted.
      AccessibleLinearLayout mdtpDatePickerMonthAndDay = rootView.findViewById(id);
      if (mdtpDatePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.mdtp_date_picker_year;
      AccessibleTextView mdtpDatePickerYear = rootView.findViewById(id);
      if (mdtpDatePickerYear == null) {
        break missingId;
      }

      // No lookup is done for this field, so it cannot trigger the missing-view path; only the
      // cast can fail, with ClassCastException if the root is not a LinearLayout.
      LinearLayout mdtpDayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new MdtpDatePickerSelectedDateBinding((LinearLayout) rootView, mdtpDatePickerDay,
          mdtpDatePickerMonth, mdtpDatePickerMonthAndDay, mdtpDatePickerYear,
          mdtpDayPickerSelectedDateLayout);
    }
    // Resolving the ID name needs the view's Resources; the failing ID is whichever value id was
    // last set to before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
