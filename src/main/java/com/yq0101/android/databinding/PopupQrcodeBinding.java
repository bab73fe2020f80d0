/*
 * Binds the popup_qrcode layout: a ConstraintLayout root with a card container, several image
 * views, two text views and a background View. bind looks up ten children by ID in a fixed order
 * and stops at the first one that is absent, throwing with its resource name. Only if all ten
 * exist does it build the instance. Nine of them are kept as final fields, and both inflate
 * overloads funnel into the same bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class PopupQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final UIImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final UIImageView ivTopBanner;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final View vBg;

  public PopupQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard,
      @NonNull UIImageView ivAvatar, @NonNull UIImageView ivBanner, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrcode, @NonNull UIImageView ivTopBanner, @NonNull TextView tvQrcode,
      @NonNull TextView tvSerialNo, @NonNull View vBg) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.ivQrcode = ivQrcode;
    this.ivTopBanner = ivTopBanner;
    this.tvQrcode = tvQrcode;
    this.tvSerialNo = tvSerialNo;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot lets parent set the layout params of the new root without
    // adding it yet. The attachToParent branch adds it and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.popup_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupQrcodeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both cl_card and iv_qrcode are absent,
      // only cl_card is named, because the block is left at the first null.
      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      UIImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_bg;
      // This child has no field, but the lookup still makes it required: a layout without iv_qr_bg
      // fails bind.
      ImageView ivQrBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQrBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_top_banner;
      UIImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopupQrcodeBinding((ConstraintLayout) rootView, clCard, ivAvatar, ivBanner,
          ivClose, ivQrcode, ivTopBanner, tvQrcode, tvSerialNo, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name. For example, the message
    // ends in id/tv_serial_no when only that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
