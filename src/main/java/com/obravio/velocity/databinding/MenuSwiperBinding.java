/*
 * Binds the menu_swiper layout: a LinearLayout root with leftswipe and rightswipe LinearLayouts
 * and two plain Views, pageindi1 and pageindi2. The inflate overloads create the view and delegate
 * to bind, which finds the four children by ID in the order leftswipe, pageindi1, pageindi2,
 * rightswipe. The binding is created only when all four exist; otherwise bind throws a
 * NullPointerException naming the first absent ID.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obravio.velocity.R;

public final class MenuSwiperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftswipe;

  /**
   * pageindi1 and pageindi2 are typed as View, so their lookups accept any element type.
   */
  @NonNull
  public final View pageindi1;

  @NonNull
  public final View pageindi2;

  @NonNull
  public final LinearLayout rightswipe;

  private MenuSwiperBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftswipe,
      @NonNull View pageindi1, @NonNull View pageindi2, @NonNull LinearLayout rightswipe) {
    this.rootView = rootView;
    this.leftswipe = leftswipe;
    this.pageindi1 = pageindi1;
    this.pageindi2 = pageindi2;
    this.rightswipe = rightswipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSwiperBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSwiperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_swiper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSwiperBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.leftswipe;
      LinearLayout leftswipe = rootView.findViewById(id);
      if (leftswipe == null) {
        break missingId;
      }

      id = R.id.pageindi1;
      View pageindi1 = rootView.findViewById(id);
      if (pageindi1 == null) {
        break missingId;
      }

      id = R.id.pageindi2;
      View pageindi2 = rootView.findViewById(id);
      if (pageindi2 == null) {
        break missingId;
      }

      id = R.id.rightswipe;
      LinearLayout rightswipe = rootView.findViewById(id);
      if (rightswipe == null) {
        break missingId;
      }

      return new MenuSwiperBinding((LinearLayout) rootView, leftswipe, pageindi1, pageindi2,
          rightswipe);
    }
    // For example, if only pageindi2 were absent, id holds R.id.pageindi2 and the message ends
    // with its resource name, even though rightswipe was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
