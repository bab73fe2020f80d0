/*
 * Binds the share popup layout: inflate builds layout_share_popup, and bind resolves eight
 * children in order, throwing on the first missing one, then hands seven of them with the
 * ConstraintLayout root to the constructor. The tv_title view is required but not kept, so it must
 * be reached through getRoot(). The fields hold the share, report and cancel text views plus a
 * divider and a tab view.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * 分享弹出框
 */
public final class LayoutSharePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so widget-specific calls on divider or viewTab need a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from id tv_cancel; snake_case ids map to the camelCase field names used here.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvShareImg;

  @NonNull
  public final AppCompatTextView tvShareLink;

  @NonNull
  public final AppCompatTextView tvShareWx;

  @NonNull
  public final View viewTab;

  /**
   * Assigns the views as given without null checks; bind passes only views it has already found,
   * and direct callers are responsible for the same.
   */
  public LayoutSharePopupBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvReport,
      @NonNull AppCompatTextView tvShareImg, @NonNull AppCompatTextView tvShareLink,
      @NonNull AppCompatTextView tvShareWx, @NonNull View viewTab) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.tvShareImg = tvShareImg;
    this.tvShareLink = tvShareLink;
    this.tvShareWx = tvShareWx;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the root is attached, if at all, by the step
    // below.
    View root = inflater.inflate(R.layout.layout_share_popup, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvShareImg;
      AppCompatTextView tvShareImg = ViewBindings.findChildViewById(rootView, id);
      if (tvShareImg == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      AppCompatTextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      AppCompatTextView tvShareWx = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The title lookup only guards the layout's shape; its result is not passed to the
      // constructor below.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share
      // the AppCompatTextView type, so a swap would still compile and bind the wrong views.
      return new LayoutSharePopupBinding((ConstraintLayout) rootView, divider, tvCancel, tvReport,
          tvShareImg, tvShareLink, tvShareWx, viewTab);
    }
    // getResourceName gives the full name of whichever id was last assigned before the break, and
    // that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
