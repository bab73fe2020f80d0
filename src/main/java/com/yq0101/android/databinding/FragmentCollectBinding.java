/*
 * Binds the collect fragment layout: a ConstraintLayout root that must contain a MagicIndicator, a
 * ViewPager2, a LinearLayout and an included toolbar. bind checks all four in order and binds the
 * include, but the resulting object holds only the root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yq0101.android.R;
import com.yq0101.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCollectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is kept; the children checked in bind have no fields.
   */
  public FragmentCollectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set. For example, if collect_view_pager is
    // absent, the message names id/collect_view_pager.
    missingId: {
      id = R.id.collect_magic_indicator;
      MagicIndicator collectMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (collectMagicIndicator == null) {
        break missingId;
      }

      id = R.id.collect_view_pager;
      ViewPager2 collectViewPager = ViewBindings.findChildViewById(rootView, id);
      if (collectViewPager == null) {
        break missingId;
      }

      id = R.id.collect_viewpager_linear;
      LinearLayout collectViewpagerLinear = ViewBindings.findChildViewById(rootView, id);
      if (collectViewpagerLinear == null) {
        break missingId;
      }

      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Called on the included view after its presence check; the binding it returns is not kept.
      IncludeToolbarBinding.bind(includeLayout);

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentCollectBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
