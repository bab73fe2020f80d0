/*
 * Binds the activity_custom_ucrop_container layout and exposes just its FrameLayout root; bind
 * performs no child lookups.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class ActivityCustomUcropContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityCustomUcropContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomUcropContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomUcropContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because addView below is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_custom_ucrop_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the root is checked. A null argument throws NullPointerException with the message
   * rootView, and a root of another class throws ClassCastException at the cast.
   */
  @NonNull
  public static ActivityCustomUcropContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCustomUcropContainerBinding((FrameLayout) rootView);
  }
}
