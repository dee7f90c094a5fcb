/*
 * Binds the fragment_base_menu layout, an included menu swiper section and a ViewPager under a
 * LinearLayout root. bind resolves them in a fixed order: first the include, which it wraps in a
 * MenuSwiperBinding, then the pager. It stops at the first missing view and reports its resource
 * name.
 */
package com.obravio.velocity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.obravio.velocity.R;

public final class FragmentBaseMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuSwiperBinding menuSwiper;

  @NonNull
  public final ViewPager pager;

  private FragmentBaseMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MenuSwiperBinding menuSwiper, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.menuSwiper = menuSwiper;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.menu_swiper;
      // Fetched as a plain View because it is not stored directly; it is handed whole to
      // MenuSwiperBinding.bind.
      View menuSwiper = rootView.findViewById(id);
      if (menuSwiper == null) {
        break missingId;
      }
      // An exception from MenuSwiperBinding.bind leaves this method unchanged, and the pager is
      // never looked up.
      MenuSwiperBinding binding_menuSwiper = MenuSwiperBinding.bind(menuSwiper);

      // Reassigning id before each lookup keeps it pointing at the view the following break
      // reports.
      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root of another type still fails the LinearLayout
      // cast with ClassCastException.
      return new FragmentBaseMenuBinding((LinearLayout) rootView, binding_menuSwiper, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
