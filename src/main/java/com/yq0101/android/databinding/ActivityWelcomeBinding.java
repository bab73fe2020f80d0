/*
 * Binds the welcome layout, exposing its ConstraintLayout root, a BannerViewPager and a BLTextView
 * as final fields. inflate creates the root without attaching it and passes it to bind, which
 * looks up banner_view and then welcomeJoin and throws naming the first one that is missing.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.yq0101.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BLTextView welcomeJoin;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BannerViewPager bannerView, @NonNull BLTextView welcomeJoin) {
    this.rootLayout = rootLayout;
    this.bannerView = bannerView;
    this.welcomeJoin = welcomeJoin;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root, and a true attachToParent adds it
    // afterwards; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Checked only after banner_view is found, so a layout missing both ids reports banner_view.
      id = R.id.welcomeJoin;
      BLTextView welcomeJoin = ViewBindings.findChildViewById(rootView, id);
      if (welcomeJoin == null) {
        break missingId;
      }

      // Unchecked cast: the welcome root must be a ConstraintLayout, or ClassCastException is
      // thrown here.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bannerView, welcomeJoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
