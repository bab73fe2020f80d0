/*
 * Binds top_tip_line, whose root is a ConstraintLayout, exposing only that root; no child views
 * are looked up. inflate builds the tree and defers to bind, which null-checks and casts.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class TopTipLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TopTipLineBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTipLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTipLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params here, yet the root is attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.top_tip_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTipLineBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored, since casting null never
    // throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new TopTipLineBinding((ConstraintLayout) rootView);
  }
}
