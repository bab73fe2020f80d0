/*
 * Binds the item_background_color layout, whose FrameLayout root must contain a colorView child;
 * inflate builds the tree, and bind checks for that one child and returns a binding holding both
 * views.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemBackgroundColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View colorView;

  /**
   * Unlike the other bindings, this constructor takes colorView before rootView, so callers must
   * pass them in that order.
   */
  public ItemBackgroundColorBinding(@NonNull View colorView, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundColorBinding bind(@NonNull View rootView) {
    View colorView = ViewBindings.findChildViewById(rootView, R.id.colorView);
    if (colorView == null) {
      // With a single lookup there is no id to track, so the missing id is named directly.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.colorView)));
    }

    // The cast throws a ClassCastException if the root is not a FrameLayout.
    return new ItemBackgroundColorBinding(colorView, (FrameLayout) rootView);
  }
}
