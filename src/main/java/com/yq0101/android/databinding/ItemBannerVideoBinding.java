/*
 * Binds the item_banner_video layout: inflate builds the tree from the layout resource, and bind
 * checks that a video_player child of type MinimalGSYVideoPlayer exists. It then returns a binding
 * that holds only the FrameLayout root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.MinimalGSYVideoPlayer;

public final class ItemBannerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemBannerVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerVideoBinding bind(@NonNull View rootView) {
    // bind throws here when no view with id video_player is under the root; the result is typed by
    // assignment, so a view of another type fails with a ClassCastException instead.
    MinimalGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, R.id.video_player);
    if (videoPlayer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.video_player)));
    }

    // The binding stores only the root, cast to FrameLayout.
    return new ItemBannerVideoBinding((FrameLayout) rootView);
  }
}
