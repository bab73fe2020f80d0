/*
 * Wraps the layout_open_source_project layout, whose root is itself a RecyclerView, so bind needs
 * no child lookups and the binding holds just that one view.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

/**
 * 开源项目
 */
public final class LayoutOpenSourceProjectBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public LayoutOpenSourceProjectBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenSourceProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenSourceProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_open_source_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenSourceProjectBinding bind(@NonNull View rootView) {
    // This explicit check is needed because the annotation alone does not stop a null root from
    // reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    return new LayoutOpenSourceProjectBinding((RecyclerView) rootView);
  }
}
