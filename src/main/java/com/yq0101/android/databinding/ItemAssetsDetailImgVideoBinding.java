/*
 * Checks that a view tree contains the imgPreview image and the video_player player, then wraps
 * its root. The root may be any View, and the binding keeps only that root. The two children are
 * looked up only so that bind fails with the id of one that is absent. This class offers bind
 * alone, so the caller must pass in a view that is already inflated.
 */
package com.yq0101.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemAssetsDetailImgVideoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemAssetsDetailImgVideoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailImgVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    int id;
    missingId: {
      // imgPreview is checked before video_player, so the earlier one is named when both are
      // missing.
      id = R.id.imgPreview;
      UIImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.video_player;
      AssetsGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // No cast is applied, so a root of any View type is accepted.
      return new ItemAssetsDetailImgVideoBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
