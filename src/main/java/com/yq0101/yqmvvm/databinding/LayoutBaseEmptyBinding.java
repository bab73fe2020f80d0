package com.yq0101.yqmvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.yqmvvm.R;

/**
 * View binding of the library's empty-state layout (layout_base_empty.xml): a FrameLayout root and its tip text
 * (id state_empty_tip, which the base pages also look up by id).
 */
public final class LayoutBaseEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyTip;

  private LayoutBaseEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_base_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseEmptyBinding bind(@NonNull View rootView) {
    // Java callers can still pass null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A layout without this id fails here with the id named, not later at first use.
    TextView tvEmptyTip = rootView.findViewById(R.id.state_empty_tip);
    if (tvEmptyTip == null) {
      throw new NullPointerException("Missing required view with ID: state_empty_tip");
    }
    // The layout root must be a FrameLayout, or this cast throws.
    return new LayoutBaseEmptyBinding((FrameLayout) rootView, tvEmptyTip);
  }
}
