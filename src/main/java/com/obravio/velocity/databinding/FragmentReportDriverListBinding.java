/*
 * Wraps the fragment_report_driver_list layout so callers reach its RecyclerView, one Button and
 * four TextViews through typed fields rather than repeated findViewById calls. inflate builds the
 * view tree, optionally adds it to a parent, and delegates to bind. bind checks the five IDs in
 * declaration order and either returns a binding with all of them set or throws
 * NullPointerException with the first missing entry's resource name.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class FragmentReportDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deselectall;

  /**
   * Uses the shared R.id.recycler ID, which the summary and transaction list bindings also look
   * up, so each binding finds the RecyclerView within its own root only.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button reportlistbutton;

  @NonNull
  public final TextView selectall;

  @NonNull
  public final TextView toggleInactive;

  private FragmentReportDriverListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deselectall, @NonNull RecyclerView recycler,
      @NonNull Button reportlistbutton, @NonNull TextView selectall,
      @NonNull TextView toggleInactive) {
    this.rootView = rootView;
    this.deselectall = deselectall;
    this.recycler = recycler;
    this.reportlistbutton = reportlistbutton;
    this.selectall = selectall;
    this.toggleInactive = toggleInactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root itself. When
    // attachToParent is true it is added with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_report_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDriverListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.deselectall;
      TextView deselectall = rootView.findViewById(id);
      if (deselectall == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reportlistbutton;
      Button reportlistbutton = rootView.findViewById(id);
      if (reportlistbutton == null) {
        break missingId;
      }

      id = R.id.selectall;
      TextView selectall = rootView.findViewById(id);
      if (selectall == null) {
        break missingId;
      }

      id = R.id.toggle_inactive;
      TextView toggleInactive = rootView.findViewById(id);
      if (toggleInactive == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentReportDriverListBinding((LinearLayout) rootView, deselectall, recycler,
          reportlistbutton, selectall, toggleInactive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
