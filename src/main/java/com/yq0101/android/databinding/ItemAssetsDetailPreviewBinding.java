/*
 * Binds item_assets_detail_preview: a ConstraintLayout holding an image preview, a video player, a
 * constraint Group, a LinearLayout, eleven text views and a background view. bind looks up all
 * sixteen children in a fixed order and throws with the id of the first one missing. It passes
 * them with the root to a constructor that stores each in a public final field. inflate builds the
 * tree from the layout resource, optionally adds it to a parent, then delegates to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemAssetsDetailPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by the id gCreationCenterView, not by a name matching this field.
   */
  @NonNull
  public final Group creationCenterGroup;

  @NonNull
  public final UIImageView imgPreview;

  /**
   * Found by the id llInaccessible.
   */
  @NonNull
  public final LinearLayout inaccessibleLayout;

  @NonNull
  public final AppCompatTextView tvCollection;

  @NonNull
  public final AppCompatTextView tvDel;

  @NonNull
  public final AppCompatTextView tvDownNum;

  @NonNull
  public final TextView tvInaccessible;

  @NonNull
  public final UITextView tvIsTop;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvToBottom;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Declared as a plain View, so a view of any class under the id vBg matches.
   */
  @NonNull
  public final View vBg;

  /**
   * Found by the id video_player; the image-and-video item binding checks for the same id.
   */
  @NonNull
  public final AssetsGSYVideoPlayer videoPlayer;

  /**
   * Argument order must match the call in bind. Several adjacent parameters share a type, such as
   * tvReason and tvRef, both TextView, so a swap would compile and bind the wrong views.
   */
  public ItemAssetsDetailPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group creationCenterGroup, @NonNull UIImageView imgPreview,
      @NonNull LinearLayout inaccessibleLayout, @NonNull AppCompatTextView tvCollection,
      @NonNull AppCompatTextView tvDel, @NonNull AppCompatTextView tvDownNum,
      @NonNull TextView tvInaccessible, @NonNull UITextView tvIsTop,
      @NonNull AppCompatTextView tvLikeNum, @NonNull TextView tvReason, @NonNull TextView tvRef,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvToBottom,
      @NonNull AppCompatTextView tvTop, @NonNull View vBg,
      @NonNull AssetsGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.creationCenterGroup = creationCenterGroup;
    this.imgPreview = imgPreview;
    this.inaccessibleLayout = inaccessibleLayout;
    this.tvCollection = tvCollection;
    this.tvDel = tvDel;
    this.tvDownNum = tvDownNum;
    this.tvInaccessible = tvInaccessible;
    this.tvIsTop = tvIsTop;
    this.tvLikeNum = tvLikeNum;
    this.tvReason = tvReason;
    this.tvRef = tvRef;
    this.tvShare = tvShare;
    this.tvToBottom = tvToBottom;
    this.tvTop = tvTop;
    this.vBg = vBg;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    int id;
    // Lookups follow the constructor's parameter order, from gCreationCenterView first to
    // video_player last. The first absent id ends the block.
    missingId: {
      id = R.id.gCreationCenterView;
      // A Group is itself a View child of the ConstraintLayout, so it is found by id like the
      // others.
      Group creationCenterGroup = ViewBindings.findChildViewById(rootView, id);
      if (creationCenterGroup == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      UIImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.llInaccessible;
      LinearLayout inaccessibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (inaccessibleLayout == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      AppCompatTextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDel;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvDownNum;
      AppCompatTextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tvInaccessible;
      TextView tvInaccessible = ViewBindings.findChildViewById(rootView, id);
      if (tvInaccessible == null) {
        break missingId;
      }

      id = R.id.tvIsTop;
      // tvIsTop must be a UITextView. The generic lookup casts without checking, so a different
      // class in the layout throws ClassCastException here before the null check runs.
      UITextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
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

      id = R.id.tvToBottom;
      AppCompatTextView tvToBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvToBottom == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vBg;
      // Requested as View, so this lookup accepts any view carrying the id vBg.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.video_player;
      AssetsGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemAssetsDetailPreviewBinding((ConstraintLayout) rootView, creationCenterGroup,
          imgPreview, inaccessibleLayout, tvCollection, tvDel, tvDownNum, tvInaccessible, tvIsTop,
          tvLikeNum, tvReason, tvRef, tvShare, tvToBottom, tvTop, vBg, videoPlayer);
    }
    // Example: if only tvShare is missing, the first eleven lookups succeed and the twelfth leaves
    // id as R.id.tvShare when the break fires, so the message names tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAssetsDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters without attaching, so inflate returns the ConstraintLayout
    // root that bind casts.
    View root = inflater.inflate(R.layout.item_assets_detail_preview, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
