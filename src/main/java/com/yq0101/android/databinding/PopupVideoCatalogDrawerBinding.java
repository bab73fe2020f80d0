/*
 * Binds the popup_video_catalog_drawer layout, keeping its ConstraintLayout root, a CheckBox and a
 * RecyclerView as final fields. bind also requires a titleBar ConstraintLayout and a tvTitle
 * AppCompatTextView, which it checks but does not keep. It throws naming the first child it cannot
 * find. Both inflate overloads end in bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class PopupVideoCatalogDrawerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOrder;

  @NonNull
  public final RecyclerView rvEpisodes;

  public PopupVideoCatalogDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOrder, @NonNull RecyclerView rvEpisodes) {
    this.rootView = rootView;
    this.cbOrder = cbOrder;
    this.rvEpisodes = rvEpisodes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoCatalogDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root unattached and without container layout params,
    // so add getRoot() to a hierarchy before showing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoCatalogDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_video_catalog_drawer, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoCatalogDrawerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cbOrder;
      CheckBox cbOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbOrder == null) {
        break missingId;
      }

      id = R.id.rvEpisodes;
      RecyclerView rvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodes == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // titleBar and tvTitle are checked after the kept views, so a missing titleBar is reported
      // only once cbOrder and rvEpisodes were found.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only two children reach the constructor. The root must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new PopupVideoCatalogDrawerBinding((ConstraintLayout) rootView, cbOrder, rvEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
