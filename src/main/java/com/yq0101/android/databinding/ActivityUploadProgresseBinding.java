/*
 * Binds the upload-progress layout, exposing its ConstraintLayout root, a publish button, an
 * image, a RecyclerView, two text views and a plain view as final fields. Inflation always goes
 * through bind, which resolves each id in order and throws naming the first one that is absent, so
 * any binding it returns is fully populated.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityUploadProgresseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ImageView ivTypeAvatar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAvatarDesc;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final View view;

  public ActivityUploadProgresseBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnPublish, @NonNull ImageView ivTypeAvatar, @NonNull RecyclerView rv,
      @NonNull TextView tvAvatarDesc, @NonNull TextView tvAvatarName, @NonNull View view) {
    this.rootLayout = rootLayout;
    this.btnPublish = btnPublish;
    this.ivTypeAvatar = ivTypeAvatar;
    this.rv = rv;
    this.tvAvatarDesc = tvAvatarDesc;
    this.tvAvatarName = tvAvatarName;
    this.view = view;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUploadProgresseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadProgresseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflated root, not the parent, reaches bind; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_progresse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadProgresseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      // The root is cast after the btnPublish check but before the other lookups, so a layout
      // whose root is not a ConstraintLayout still reports a missing btnPublish first and
      // otherwise fails here with ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_type_avatar;
      ImageView ivTypeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeAvatar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // Looked up as a generic View, so any view class carrying this id satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityUploadProgresseBinding(rootLayout, btnPublish,
          ivTypeAvatar, rv, tvAvatarDesc, tvAvatarName, view);
    }
    // Reached only by a break, with id still set to the failing lookup: for example R.id.rv when
    // btnPublish and iv_type_avatar exist but the RecyclerView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
