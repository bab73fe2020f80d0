/*
 * Binds the popup_update_version layout: a ConstraintLayout root, two btn TextViews, a content
 * TextView and three plain Views, kept as final fields. bind looks up eleven children in order and
 * stops at the first absent one with a NullPointerException naming it. Five of those children (an
 * image, a NestedScrollView, a tag image and two text views) are required but not kept. Both
 * inflate overloads funnel into bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class PopupUpdateVersionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateCancel;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final View view5;

  @NonNull
  public final View vTop;

  @NonNull
  public final View vbottom;

  /**
   * The parameters end with vTop, vbottom, view5, while the fields are declared with view5 first.
   * All three are plain View, so a caller that swaps them still compiles but stores the wrong
   * views.
   */
  public PopupUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateCancel, @NonNull TextView btnUpdateNow,
      @NonNull TextView tvUpdateContent, @NonNull View vTop, @NonNull View vbottom,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnUpdateCancel = btnUpdateCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.tvUpdateContent = tvUpdateContent;
    this.view5 = view5;
    this.vTop = vTop;
    this.vbottom = vbottom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.popup_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUpdateVersionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_update_cancel;
      TextView btnUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateCancel == null) {
        break missingId;
      }

      id = R.id.btn_update_now;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      // ivRocket is looked up but not stored, so the layout must still contain iv_rocket for bind
      // to succeed.
      AppCompatImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.svText;
      NestedScrollView svText = ViewBindings.findChildViewById(rootView, id);
      if (svText == null) {
        break missingId;
      }

      id = R.id.tv_new_version_tag;
      // The layout's tv_new_version_tag must be an AppCompatImageView or a subclass of it. Any
      // other widget type fails this assignment with ClassCastException.
      AppCompatImageView tvNewVersionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_content_title;
      TextView tvUpdateContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContentTitle == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vbottom;
      View vbottom = ViewBindings.findChildViewById(rootView, id);
      if (vbottom == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The arguments follow the constructor's vTop, vbottom, view5 order. The root must be a
      // ConstraintLayout, or the cast throws.
      return new PopupUpdateVersionBinding((ConstraintLayout) rootView, btnUpdateCancel,
          btnUpdateNow, tvUpdateContent, vTop, vbottom, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
