/*
 * Binds the popup_show_total layout, keeping its ConstraintLayout root, a btnKnow TextView and
 * four count TextViews as final fields. bind looks up seven children in order, including a
 * LinearLayout and a title TextView that get no fields, and throws naming the first one it cannot
 * find. The inflate overloads build the tree and delegate to bind, so they fail the same way.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class PopupShowTotalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublishGalleryCount;

  @NonNull
  public final TextView tvPublishWorkCount;

  public PopupShowTotalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnKnow,
      @NonNull TextView tvCollectCount, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPublishGalleryCount, @NonNull TextView tvPublishWorkCount) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tvCollectCount = tvCollectCount;
    this.tvLikeCount = tvLikeCount;
    this.tvPublishGalleryCount = tvPublishGalleryCount;
    this.tvPublishWorkCount = tvPublishWorkCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShowTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShowTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent (if given) only shapes the root's layout params;
    // attaching waits until after the call below.
    View root = inflater.inflate(R.layout.popup_show_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShowTotalBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnKnow;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.llGrid;
      // llGrid has no field, but its lookup still makes it required. Without it, bind throws
      // before any count view is checked.
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvPublishGalleryCount;
      TextView tvPublishGalleryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishGalleryCount == null) {
        break missingId;
      }

      id = R.id.tvPublishWorkCount;
      TextView tvPublishWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishWorkCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is checked last. A layout lacking only tvTitle fails here after all four count
      // views were found, and the message names tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle and llGrid are not passed on. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new PopupShowTotalBinding((ConstraintLayout) rootView, btnKnow, tvCollectCount,
          tvLikeCount, tvPublishGalleryCount, tvPublishWorkCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the name from getResourceName, for example one
    // ending in id/llGrid if that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
