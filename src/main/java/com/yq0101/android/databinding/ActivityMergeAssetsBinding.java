/*
 * Binds the activity_merge_assets layout to a ConstraintLayout root and exposes six children: an
 * image view, two text views, a nested ConstraintLayout and two plain views. bind requires seven
 * children, looks them up in a fixed order, and fails on the first one that is absent. flContainer
 * is the only one checked without being stored. inflate builds the tree from the layout and
 * delegates to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityMergeAssetsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvAddWork;

  /**
   * Declared as a plain View even though it comes from tv_edit, so callers must cast before using
   * anything beyond View.
   */
  @NonNull
  public final View tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * A ConstraintLayout inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout vTopBg;

  @NonNull
  public final View view7;

  public ActivityMergeAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvAddWork, @NonNull View tvEdit,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout vTopBg, @NonNull View view7) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAddWork = tvAddWork;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.vTopBg = vTopBg;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. addView runs only when
   * attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityMergeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merge_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeAssetsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // flContainer must be present for bind to succeed, but only this local holds it; the binding
      // has no field for it.
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up by the snake_case id tv_add_work while the ids around it use camel case. Check
      // the exact spelling in the layout when renaming.
      id = R.id.tv_add_work;
      TextView tvAddWork = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWork == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      View tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      ConstraintLayout vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMergeAssetsBinding((ConstraintLayout) rootView, ivBack, tvAddWork, tvEdit,
          tvTitle, vTopBg, view7);
    }
    // flContainer is checked first, so if it is missing the message names it and no later lookup
    // runs, even when every other child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
