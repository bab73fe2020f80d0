/*
 * Binds a toast layout whose BLConstraintLayout root must contain an icon image and a text view
 * with the framework id android.R.id.message. bind checks that both children exist, but the
 * binding object keeps only the root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.yq0101.android.R;
import com.yq0101.android.R;

/**
 * View Binding object for the {@code error_icon_toast} layout.
 */
public final class ErrorIconToastBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Only the root is stored; the checked children have no fields.
   */
  public ErrorIconToastBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorIconToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorIconToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_icon_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorIconToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is a framework id, so a failure here names it as android:id/message, not under the
      // app package.
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reached only when both children exist. The root must be a BLConstraintLayout, or the cast
      // throws.
      return new ErrorIconToastBinding((BLConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
