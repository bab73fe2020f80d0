/*
 * Binds ip_search_empty_layout, which has no child ids to look up, so the binding holds only its
 * LinearLayout root.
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

public final class IpSearchEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public IpSearchEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IpSearchEmptyLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView, instead of
    // letting a null root into the binding, since a cast of null would not fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new IpSearchEmptyLayoutBinding((LinearLayout) rootView);
  }

  @NonNull
  public static IpSearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpSearchEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.ip_search_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
