/*
 * Binds the fragment_menu layout, a ScrollView holding four LinearLayout rows that callers reach
 * as firstRow through fourthRow. Both inflate overloads end in bind, which finds the rows by id
 * and builds the instance only when all four exist.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  /**
   * The parameter order is first, fourth, second, third: the alphabetical order of the names, not
   * the row order. All four share a type, so a call written in row order compiles but stores rows
   * in the wrong fields.
   */
  private FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.first_row;
      LinearLayout firstRow = (LinearLayout) rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order: if second_row and fourth_row are both missing,
      // fourth_row is checked first and is the one named in the exception.
      id = R.id.fourth_row;
      LinearLayout fourthRow = (LinearLayout) rootView.findViewById(id);
      if (fourthRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = (LinearLayout) rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = (LinearLayout) rootView.findViewById(id);
      if (thirdRow == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ScrollView.
      return new FragmentMenuBinding((ScrollView) rootView, firstRow, fourthRow, secondRow,
          thirdRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
