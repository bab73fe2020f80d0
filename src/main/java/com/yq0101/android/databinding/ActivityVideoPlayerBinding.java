/*
 * Binds the video-player layout, exposing a ConstraintLayout root, a nested binding for the
 * read-cover section, a text view, a custom video player and a limited ViewPager2. bind resolves
 * four ids in order and wraps the read-cover container in its own binding as soon as that
 * container is found. It throws a NullPointerException naming the first id it cannot find. inflate
 * only produces an unattached root and hands it to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.CustomGSYVideoPlayer;
import com.yq0101.android.ui.widget.LimitedViewPager2;

/**
 * Holds the views of the video-player layout. readCover is a nested binding, not a raw view.
 * videoPlayer and tvXj are VideoPlayerActivity's; VideoPlayerFragment uses readCover and viewPager.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ReadCoverLatoutBinding readCover;

  @NonNull
  public final AppCompatTextView tvXj;

  @NonNull
  public final CustomGSYVideoPlayer videoPlayer;

  @NonNull
  public final LimitedViewPager2 viewPager;

  public ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ReadCoverLatoutBinding readCover, @NonNull AppCompatTextView tvXj,
      @NonNull CustomGSYVideoPlayer videoPlayer, @NonNull LimitedViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.readCover = readCover;
    this.tvXj = tvXj;
    this.videoPlayer = videoPlayer;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root itself; attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the read_cover container, tvXj, videoPlayer and the viewPager. The root must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.read_cover;
      // Untyped lookup: any view class carrying read_cover passes this check, and the result goes
      // straight into ReadCoverLatoutBinding.bind.
      View readCover = ViewBindings.findChildViewById(rootView, id);
      if (readCover == null) {
        break missingId;
      }
      // Runs before tvXj, videoPlayer and viewPager are checked, so the nested binding is created
      // even when one of those later lookups breaks out.
      ReadCoverLatoutBinding binding_readCover = ReadCoverLatoutBinding.bind(readCover);

      id = R.id.tvXj;
      AppCompatTextView tvXj = ViewBindings.findChildViewById(rootView, id);
      if (tvXj == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      CustomGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LimitedViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type throws ClassCastException after all four
      // lookups pass.
      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, binding_readCover,
          tvXj, videoPlayer, viewPager);
    }
    // id names whichever view failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
