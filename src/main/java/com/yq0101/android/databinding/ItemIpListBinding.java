/*
 * Binds item_ip_list, whose only view is an AppCompatImageView root, and exposes that view both as
 * rootView and as imageView.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class ItemIpListBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  /**
   * Holds the same object as rootView, because the image view is the layout root itself.
   */
  @NonNull
  public final AppCompatImageView imageView;

  public ItemIpListBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the view is added explicitly,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast again to serve as imageView, so both fields point to one instance and
    // changes through either affect the same view.
    AppCompatImageView rootView_ = (AppCompatImageView) rootView;

    return new ItemIpListBinding((AppCompatImageView) rootView, rootView_);
  }
}
