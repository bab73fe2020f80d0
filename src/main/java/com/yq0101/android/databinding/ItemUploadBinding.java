/*
 * Binds the item_upload row. inflate builds the view tree, and bind then looks up eight ids below
 * the root in a fixed order. It stops at the first id it can't find and puts that id's resource
 * name into a NullPointerException. When every lookup succeeds, the root is cast to
 * SwipeMenuLayout and stored with six of the found views. ivDel and the inner ConstraintLayout
 * with id root must be present for bind to succeed, but the binding has no field for either.
 * getRoot returns the swipe menu layout, not that inner layout.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.swipemenulayout.SwipeMenuLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemUploadBinding implements ViewBinding {
  /**
   * Holds the inflated root view itself. The child whose id is root is a separate ConstraintLayout
   * that bind only checks for.
   */
  @NonNull
  public final SwipeMenuLayout root;

  @NonNull
  public final UIImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView typeName;

  @NonNull
  public final AppCompatTextView uploadPercentage;

  @NonNull
  public final AppCompatTextView uploadStatus;

  public ItemUploadBinding(@NonNull SwipeMenuLayout root, @NonNull UIImageView image,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView typeName, @NonNull AppCompatTextView uploadPercentage,
      @NonNull AppCompatTextView uploadStatus) {
    this.root = root;
    this.image = image;
    this.progressBar = progressBar;
    this.tips = tips;
    this.typeName = typeName;
    this.uploadPercentage = uploadPercentage;
    this.uploadStatus = uploadStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attachment is the explicit addView
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The lookups run in this order. If both tvTips and tvUploadStatus are missing, id still
      // holds R.id.tvTips when the break leaves the block, so only tvTips is reported.
      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivImg;
      UIImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root_ = ViewBindings.findChildViewById(rootView, id);
      if (root_ == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.tvUploadPercentage;
      AppCompatTextView uploadPercentage = ViewBindings.findChildViewById(rootView, id);
      if (uploadPercentage == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      AppCompatTextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // SwipeMenuLayout fails here with ClassCastException and not with the missing-view message.
      return new ItemUploadBinding((SwipeMenuLayout) rootView, image, progressBar, tips, typeName,
          uploadPercentage, uploadStatus);
    }
    // Reached only through a break, with id set to the first absent view. getResourceName turns
    // that id into package:id/name text, so the message ends in, for example, :id/tvTips. An id
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
