/*
 * Inflates or wraps the upload-creative layout and exposes its scroll-view root and ten child
 * views as final typed fields. Both inflate overloads end in bind, which looks up every required
 * child id in a fixed order and builds the binding only when all of them are found. The first id
 * that cannot be found stops the lookups and becomes the text of a NullPointerException, so a
 * caller gets either a fully populated binding or none. The fields never change after
 * construction, and instances hold no other state.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityUploadCreativeBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to NestedScrollView; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clTypeAvatar;

  @NonNull
  public final ConstraintLayout clTypeBackground;

  @NonNull
  public final ConstraintLayout clTypeEmoji;

  @NonNull
  public final ConstraintLayout clTypeWallpaper;

  @NonNull
  public final ImageView ivIpCover;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvIpHint;

  @NonNull
  public final TextView tvSelectIp;

  @NonNull
  public final View vIpCardBg;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures every
   * argument is non-null.
   */
  public ActivityUploadCreativeBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull ConstraintLayout clTypeAvatar,
      @NonNull ConstraintLayout clTypeBackground, @NonNull ConstraintLayout clTypeEmoji,
      @NonNull ConstraintLayout clTypeWallpaper, @NonNull ImageView ivIpCover,
      @NonNull TextView tvAgreement, @NonNull TextView tvIpHint, @NonNull TextView tvSelectIp,
      @NonNull View vIpCardBg) {
    this.rootScrollView = rootScrollView;
    this.cbAgreement = cbAgreement;
    this.clTypeAvatar = clTypeAvatar;
    this.clTypeBackground = clTypeBackground;
    this.clTypeEmoji = clTypeEmoji;
    this.clTypeWallpaper = clTypeWallpaper;
    this.ivIpCover = ivIpCover;
    this.tvAgreement = tvAgreement;
    this.tvIpHint = tvIpHint;
    this.tvSelectIp = tvSelectIp;
    this.vIpCardBg = vIpCardBg;
  }

  @Override
  public final View getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityUploadCreativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadCreativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater returns the
    // parent instead of the new root and bind would search the wrong view; the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_upload_creative, parent, false);
    // attachToParent true requires a non-null parent; addView then appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadCreativeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the first view that was not found.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the exception
    // below, and only a run to the end of the block returns.
    missingId: {
      id = R.id.cbAgreement;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // id; a null result is the only failure these checks handle.
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.cl_type_avatar;
      ConstraintLayout clTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clTypeAvatar == null) {
        break missingId;
      }

      id = R.id.cl_type_background;
      ConstraintLayout clTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (clTypeBackground == null) {
        break missingId;
      }

      // Example: if cl_type_avatar and cl_type_background are found but cl_type_emoji is not, the
      // block breaks here with id still equal to R.id.cl_type_emoji, and the message names that
      // entry.
      id = R.id.cl_type_emoji;
      ConstraintLayout clTypeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (clTypeEmoji == null) {
        break missingId;
      }

      id = R.id.cl_type_wallpaper;
      ConstraintLayout clTypeWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (clTypeWallpaper == null) {
        break missingId;
      }

      id = R.id.ivIpCover;
      ImageView ivIpCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIpCover == null) {
        break missingId;
      }

      // Each lookup in this sequence is mandatory, whether or not its view ends up in a field.
      id = R.id.iv_type_avatar;
      ImageView ivTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeAvatar == null) {
        break missingId;
      }

      id = R.id.iv_type_background;
      ImageView ivTypeBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeBackground == null) {
        break missingId;
      }

      id = R.id.iv_type_emoji;
      ImageView ivTypeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeEmoji == null) {
        break missingId;
      }

      id = R.id.iv_type_wallpaper;
      ImageView ivTypeWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeWallpaper == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // This view is found inside rootView, so it is distinct from the scroll-view root that
      // getRoot returns.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_avatar_desc;
      TextView tvAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tv_avatar_name;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_background_desc;
      TextView tvBackgroundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDesc == null) {
        break missingId;
      }

      id = R.id.tv_background_name;
      TextView tvBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }

      id = R.id.tv_emoji_desc;
      TextView tvEmojiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiDesc == null) {
        break missingId;
      }

      id = R.id.tv_emoji_name;
      TextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      id = R.id.tv_ip_hint;
      TextView tvIpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIpHint == null) {
        break missingId;
      }

      id = R.id.tv_select_ip;
      TextView tvSelectIp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIp == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_hint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_desc;
      TextView tvWallpaperDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_name;
      TextView tvWallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperName == null) {
        break missingId;
      }

      id = R.id.v_ip_card_bg;
      View vIpCardBg = ViewBindings.findChildViewById(rootView, id);
      if (vIpCardBg == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a NestedScrollView; any
      // other type throws ClassCastException here, after all ids were found.
      return new ActivityUploadCreativeBinding((NestedScrollView) rootView, cbAgreement,
          clTypeAvatar, clTypeBackground, clTypeEmoji, clTypeWallpaper, ivIpCover, tvAgreement,
          tvIpHint, tvSelectIp, vIpCardBg);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
