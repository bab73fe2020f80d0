/*
 * Binds layout_viewpage2, whose root view is the NestedViewPager2 itself, so bind does no child
 * lookup and exposes that one view twice.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.NestedViewPager2;

public final class LayoutViewpage2Binding implements ViewBinding {
  @NonNull
  public final NestedViewPager2 rootView;

  /**
   * This is the same object as rootView, under a second name, so the pager is typed as
   * NestedViewPager2 without casting getRoot().
   */
  @NonNull
  public final NestedViewPager2 pager;

  public LayoutViewpage2Binding(@NonNull NestedViewPager2 rootView, @NonNull NestedViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewpage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewpage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_viewpage2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewpage2Binding bind(@NonNull View rootView) {
    // A null root is rejected here, because the cast below would let null through, since casting
    // null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    NestedViewPager2 pager = (NestedViewPager2) rootView;
    return new LayoutViewpage2Binding(pager, pager);
  }
}
