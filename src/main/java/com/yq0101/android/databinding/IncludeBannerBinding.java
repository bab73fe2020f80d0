/*
 * Wraps the include_banner layout, whose root is a LinearLayout, so callers get that root as a
 * typed field. The two inflate methods build the view tree and hand its root to bind. bind checks
 * that the banner_view child exists and then wraps the root, so a layout without it fails at once
 * instead of later.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class IncludeBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public IncludeBannerBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IncludeBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    int id;
    // Only banner_view is looked up, and it must be present for bind to succeed, yet the returned
    // binding exposes just root.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new IncludeBannerBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve the root's layout parameters. Attaching with false
    // makes inflate return the inflated root rather than the parent, so bind receives the right
    // view.
    View root = inflater.inflate(R.layout.include_banner, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
