package com.yq0101.yqmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.yqmvvm.R;

/**
 * View binding of the library's error-state layout (layout_base_error.xml); its root is a FrameLayout with no child views
 * of its own.
 */
public final class LayoutBaseErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutBaseErrorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_base_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseErrorBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a FrameLayout, or this cast throws.
    return new LayoutBaseErrorBinding((FrameLayout) rootView);
  }
}
