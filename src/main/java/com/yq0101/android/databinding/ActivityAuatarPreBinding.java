/*
 * Binds the activity_auatar_pre layout, a toolbar with a back button, an avatar image and an
 * upload button, to typed fields. Both inflate overloads create the layout and pass it to bind.
 * bind looks up five children in a fixed order and throws a NullPointerException naming the first
 * missing ID. The tv_title text view must exist but is kept in no field.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ActivityAuatarPreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpload;

  /**
   * Avatar image of type UIImageView, bound by the iv_avatar ID.
   */
  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Container layout bound by the toolbar ID, separate from the root.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  public ActivityAuatarPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUpload, @NonNull UIImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuatarPreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuatarPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only on request; passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auatar_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuatarPreBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to its ID, and the code after the
    // block reports it.
    missingId: {
      id = R.id.btnUpload;
      AppCompatTextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The title is required but unused: the constructor takes no title argument.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAuatarPreBinding((ConstraintLayout) rootView, btnUpload, ivAvatar, ivBack,
          toolbar);
    }
    // Converts the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
