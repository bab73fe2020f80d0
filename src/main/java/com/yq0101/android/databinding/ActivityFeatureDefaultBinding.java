/*
 * Binds the activity_feature_default layout and keeps its back image and title text in final
 * fields next to the root. inflate builds the view tree from the layout and hands its root to
 * bind. bind finds the two children by id, so both entry points give an instance whose fields all
 * point into the same tree. If either child is missing, bind throws instead of returning.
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

public final class ActivityFeatureDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from the child with id ivBack, so the field name does not match the layout id.
   */
  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Comes from the child with id tvTitle.
   */
  @NonNull
  public final AppCompatTextView titleText;

  public ActivityFeatureDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root's layout params can be
   * built from the parent. addView then attaches the root only when asked. If attachToParent is
   * true and parent is null, addView throws.
   */
  @NonNull
  public static ActivityFeatureDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feature_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ActivityFeatureDefaultBinding((ConstraintLayout) rootView, backImage, titleText);
    }
    // id still holds the id whose lookup failed. For example, if ivBack is found but tvTitle is
    // not, id is R.id.tvTitle here, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
