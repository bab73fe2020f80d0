/*
 * Binds the item_merge_detail_collection_top2 layout and keeps only the root and the vIndicator
 * view. bind also requires ivCover, ivCoverSelView and tvName, checked in that order. A layout
 * missing any of them fails with an exception naming the first absent id. Those three views are
 * found and then dropped.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemMergeDetailCollectionTop2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the layout id vIndicator. It is the only child view this binding keeps.
   */
  @NonNull
  public final View indicator;

  public ItemMergeDetailCollectionTop2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeDetailCollectionTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeDetailCollectionTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root that bind needs.
    // Attaching happens through addView.
    View root = inflater.inflate(R.layout.item_merge_detail_collection_top2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeDetailCollectionTop2Binding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw below, with id still set to that view's id.
    missingId: {
      id = R.id.ivCover;
      UIImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverSelView;
      UIImageView ivCoverSelView = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverSelView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemMergeDetailCollectionTop2Binding((ConstraintLayout) rootView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
