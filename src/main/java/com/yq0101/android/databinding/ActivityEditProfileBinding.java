/*
 * Binds the views of the activity_edit_profile layout to typed fields. Inflation through either
 * overload ends in bind. bind looks up seventeen ids in alphabetical order and throws on the first
 * one that is absent. It keeps ten of those views, plus the root, in the instance it returns. The
 * seven it does not keep, two row layouts and five label texts, still have to be present, so
 * removing any of them from the layout breaks binding.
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
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout after all
   * seventeen lookups, so a root of another type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Held as plain View, so any view class carrying this id is accepted. The same holds for
   * divider3.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final UIImageView ivCamera;

  @NonNull
  public final UIConstraintLayout llBio;

  @NonNull
  public final AppCompatTextView tvBio;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvYuanqiNumber;

  public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider3, @NonNull UIImageView ivAvatar, @NonNull UIImageView ivCamera,
      @NonNull UIConstraintLayout llBio, @NonNull AppCompatTextView tvBio,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvGender,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvYuanqiNumber) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.llBio = llBio;
    this.tvBio = tvBio;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvYuanqiNumber = tvYuanqiNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes go unresolved and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches with addView only when asked, so root is the
    // layout's root and never the parent. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup result is cast to UIImageView on assignment. A view with this id of a
      // different class throws ClassCastException instead of reaching the missing-view message.
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      UIImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.llBio;
      UIConstraintLayout llBio = ViewBindings.findChildViewById(rootView, id);
      if (llBio == null) {
        break missingId;
      }

      // llGender and the following llNickname are required for binding but have no constructor
      // parameter. Once found, they are dropped.
      id = R.id.llGender;
      UIConstraintLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llNickname;
      UIConstraintLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.tvBio;
      AppCompatTextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      // tvBioLabel is the first of five label views, with tvBirthdayLabel, tvGenderLabel,
      // tvNicknameLabel and tvYuanqiLabel, that are checked but not stored. Each one absent makes
      // bind throw.
      id = R.id.tvBioLabel;
      AppCompatTextView tvBioLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBioLabel == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLabel;
      AppCompatTextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      AppCompatTextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNicknameLabel;
      AppCompatTextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tvYuanqiLabel;
      AppCompatTextView tvYuanqiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanqiLabel == null) {
        break missingId;
      }

      id = R.id.tvYuanqiNumber;
      AppCompatTextView tvYuanqiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanqiNumber == null) {
        break missingId;
      }

      // Arguments follow the parameter order. Five are AppCompatTextView and two are UIImageView,
      // so swapping a same-typed pair would compile and silently bind the wrong views.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, divider1, divider3,
          ivAvatar, ivCamera, llBio, tvBio, tvBirthday, tvGender, tvNickname, tvYuanqiNumber);
    }
    // If tvBio and tvGender are both missing, alphabetical order breaks at tvBio first, so the
    // message names tvBio alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
