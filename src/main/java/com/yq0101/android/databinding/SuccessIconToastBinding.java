/*
 * Binds success_icon_toast, whose root is a BLConstraintLayout holding an icon and a message text.
 * bind checks that both children exist, but the binding keeps only the root. A missing child ends
 * bind with a NullPointerException naming its id.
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

public final class SuccessIconToastBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  public SuccessIconToastBinding(@NonNull BLConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessIconToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessIconToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_icon_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessIconToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The message view uses the platform id android.R.id.message instead of an app id; id is
      // still set first, so a miss reports the framework name, android:id/message.
      id = android.R.id.message;
      AppCompatTextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        break missingId;
      }

      // Reached only when both children were found; a root that is not a BLConstraintLayout throws
      // ClassCastException here.
      return new SuccessIconToastBinding((BLConstraintLayout) rootView);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
