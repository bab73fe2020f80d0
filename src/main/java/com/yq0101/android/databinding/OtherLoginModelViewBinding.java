/*
 * Binds the other-login-methods layout: inflate builds other_login_model_view, and bind requires
 * the iv_phone, iv_wechat and toSwitchHost children before wrapping the ConstraintLayout root.
 * None of the three is stored, so the binding exposes only the root, and callers reach those views
 * by id through getRoot().
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * 其他登录方式view
 */
public final class OtherLoginModelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public OtherLoginModelViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherLoginModelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherLoginModelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attachment happens in the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.other_login_model_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherLoginModelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order phone, wechat, toSwitchHost; the first one absent ends the block,
    // and its id is the one reported.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.toSwitchHost;
      AppCompatTextView toSwitchHost = ViewBindings.findChildViewById(rootView, id);
      if (toSwitchHost == null) {
        break missingId;
      }

      // The three checked views are discarded here; only the cast root is kept.
      return new OtherLoginModelViewBinding((ConstraintLayout) rootView);
    }
    // getResourceName maps the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
