/*
 * Binds the fragment_ip_cover layout, a ConstraintLayout root holding two image views. inflate
 * builds the tree and delegates to bind, which finds both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class FragmentIpCoverBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.ivIp, while ipNameIcon is filled from R.id.ivIpName.
   */
  @NonNull
  public final AppCompatImageView ipIcon;

  @NonNull
  public final AppCompatImageView ipNameIcon;

  public FragmentIpCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ipIcon, @NonNull AppCompatImageView ipNameIcon) {
    this.rootView = rootView;
    this.ipIcon = ipIcon;
    this.ipNameIcon = ipNameIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching, when asked for, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ip_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpCoverBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failing lookup; for example, if ivIp exists but ivIpName does not,
    // the message names ivIpName.
    missingId: {
      id = R.id.ivIp;
      AppCompatImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.ivIpName;
      AppCompatImageView ivIpName = ViewBindings.findChildViewById(rootView, id);
      if (ivIpName == null) {
        break missingId;
      }

      return new FragmentIpCoverBinding((ConstraintLayout) rootView, ivIp, ivIpName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
