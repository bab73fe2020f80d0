/*
 * Wraps the layout_share_tips layout, whose LinearLayout root has no children bound by id. inflate
 * parses the layout and passes the root to bind, which only null-checks and casts it. getRoot is
 * the only way to reach the views.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class LayoutShareTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShareTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTipsBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null succeeds, and getRoot
    // would then return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShareTipsBinding((LinearLayout) rootView);
  }
}
