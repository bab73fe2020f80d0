/*
 * Binds a layout whose root is a single TextView, stored both as rootView and as followHeadText;
 * bind does no child lookups.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class FollowHeadBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView followHeadText;

  public FollowHeadBinding(@NonNull TextView rootView, @NonNull TextView followHeadText) {
    this.rootView = rootView;
    this.followHeadText = followHeadText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowHeadBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings do; the exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so both fields point to one object. A root that is not a
    // TextView throws ClassCastException.
    TextView followHeadText = (TextView) rootView;

    return new FollowHeadBinding((TextView) rootView, followHeadText);
  }
}
