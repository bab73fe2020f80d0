/*
 * Binds the flow_layout layout, whose root is itself the only bound view: an AppCompatTextView
 * exposed both through getRoot and as flowTag. There are no child lookups, so bind only checks for
 * null and casts.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView flowTag;

  private FlowLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView flowTag) {
    this.rootView = rootView;
    this.flowTag = flowTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the root is added to it below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // There is no child search that could report a missing ID, so a null root is rejected here
    // with its own message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tag view itself, so the same object fills both constructor arguments; a root
    // of another type throws ClassCastException.
    AppCompatTextView flowTag = (AppCompatTextView) rootView;

    return new FlowLayoutBinding((AppCompatTextView) rootView, flowTag);
  }
}
