/*
 * Binds the video-test layout, whose FrameLayout root holds one required MinimalGSYVideoPlayer
 * with the id video_player. inflate creates the root unattached and passes it to bind, which
 * either finds the player and returns the binding or throws a NullPointerException naming
 * video_player.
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

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final MinimalGSYVideoPlayer videoPlayer;

  public ActivityVideoTestBinding(@NonNull FrameLayout rootFrame,
      @NonNull MinimalGSYVideoPlayer videoPlayer) {
    this.rootFrame = rootFrame;
    this.videoPlayer = videoPlayer;
  }

  @Override
  public final View getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout itself; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_player;
      MinimalGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException here.
      return new ActivityVideoTestBinding((FrameLayout) rootView, videoPlayer);
    }
    // With a single lookup, id can only be video_player when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
