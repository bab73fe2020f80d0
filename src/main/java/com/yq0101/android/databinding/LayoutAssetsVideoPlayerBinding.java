/*
 * Binds layout_assets_video_player. bind walks eight ids below the ConstraintLayout root in a
 * fixed order: current, ivMuted, loading, progress, surface_container, thumb, total, tvXg. It
 * throws on the first one that is missing. Only current, progress and total reach the constructor
 * along with the root; the other five must exist but get no field. inflate builds the tree from
 * the layout resource and passes its root to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.CustomSeekBar;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutAssetsVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView current;

  @NonNull
  public final CustomSeekBar progress;

  @NonNull
  public final AppCompatTextView total;

  public LayoutAssetsVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView current, @NonNull CustomSeekBar progress,
      @NonNull AppCompatTextView total) {
    this.rootView = rootView;
    this.current = current;
    this.progress = progress;
    this.total = total;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent; attaching happens only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_assets_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.ivMuted;
      // Required for bind to succeed; ivMuted, loading, surface_container, thumb and tvXg are all
      // only checked for presence here.
      AppCompatImageView ivMuted = ViewBindings.findChildViewById(rootView, id);
      if (ivMuted == null) {
        break missingId;
      }

      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      // A view with id progress that is not a CustomSeekBar fails at this assignment with
      // ClassCastException.
      CustomSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvXg;
      AppCompatTextView tvXg = ViewBindings.findChildViewById(rootView, id);
      if (tvXg == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutAssetsVideoPlayerBinding((ConstraintLayout) rootView, current, progress,
          total);
    }
    // If every view except tvXg exists, id still holds R.id.tvXg when the block is left, and the
    // message ends in :id/tvXg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
