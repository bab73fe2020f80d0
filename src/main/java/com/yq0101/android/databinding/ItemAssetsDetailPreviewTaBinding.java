/*
 * Connects the item_assets_detail_preview_ta layout to typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up fourteen required children and stops at the first missing one with a
 * NullPointerException naming it; otherwise it stores every child, with the root cast to
 * ConstraintLayout. The binding only holds references and sets nothing on the views, so text,
 * images and playback are filled in by whoever uses it.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.AssetsGSYVideoPlayer;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemAssetsDetailPreviewTaBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the root view to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references at once.
   */
  @NonNull
  public final Group gInaccessible;

  @NonNull
  public final UIImageView imgPreview;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llInaccessible;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final TextView tvInaccessible;

  @NonNull
  public final UITextView tvIsTop;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final View vBg;

  /**
   * Found under the id video_player; like every field here, it is non-null once bind returns.
   */
  @NonNull
  public final AssetsGSYVideoPlayer videoPlayer;

  public ItemAssetsDetailPreviewTaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gInaccessible, @NonNull UIImageView imgPreview, @NonNull UIImageView ivAvatar,
      @NonNull ImageView ivFollow, @NonNull LinearLayout llInaccessible,
      @NonNull AppCompatTextView tvCollection, @NonNull AppCompatTextView tvDown,
      @NonNull TextView tvInaccessible, @NonNull UITextView tvIsTop, @NonNull AppCompatTextView tvLike,
      @NonNull TextView tvRef, @NonNull AppCompatTextView tvShare, @NonNull View vBg,
      @NonNull AssetsGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.gInaccessible = gInaccessible;
    this.imgPreview = imgPreview;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.llInaccessible = llInaccessible;
    this.tvCollection = tvCollection;
    this.tvDown = tvDown;
    this.tvInaccessible = tvInaccessible;
    this.tvIsTop = tvIsTop;
    this.tvLike = tvLike;
    this.tvRef = tvRef;
    this.tvShare = tvShare;
    this.vBg = vBg;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailPreviewTaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there is no container to turn the root's own layout_ attributes
    // into layout params, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailPreviewTaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_assets_detail_preview_ta, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDetailPreviewTaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block ends normally only through its return; every failed lookup breaks out to
    // the throw below with id still set.
    missingId: {
      id = R.id.gInaccessible;
      Group gInaccessible = ViewBindings.findChildViewById(rootView, id);
      if (gInaccessible == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      UIImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // This child's resource id is iv_avatar while its field is ivAvatar; the lookup must use the
      // id exactly as the layout declares it.
      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.llInaccessible;
      LinearLayout llInaccessible = ViewBindings.findChildViewById(rootView, id);
      if (llInaccessible == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDown;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvInaccessible;
      TextView tvInaccessible = ViewBindings.findChildViewById(rootView, id);
      if (tvInaccessible == null) {
        break missingId;
      }

      id = R.id.tvIsTop;
      UITextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.video_player;
      AssetsGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new ItemAssetsDetailPreviewTaBinding((ConstraintLayout) rootView, gInaccessible,
          imgPreview, ivAvatar, ivFollow, llInaccessible, tvCollection, tvDown, tvInaccessible,
          tvIsTop, tvLike, tvRef, tvShare, vBg, videoPlayer);
    }
    // For example, if tvShare is absent, id still equals R.id.tvShare and the message names that
    // resource; later views such as vBg are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
