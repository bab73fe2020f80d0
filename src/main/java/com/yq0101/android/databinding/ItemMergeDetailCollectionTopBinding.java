/*
 * Binds the item_merge_detail_collection_top layout and keeps its cover image, the coverSelView
 * image, the name text and the indicator view. The lookups use the same four ids, in the same
 * order, as the binding for item_merge_detail_collection_top2, but here every found view is
 * stored. bind succeeds only when all four exist under a ConstraintLayout root, so a binding from
 * bind has no null fields.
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

/**
 * merge collection 列表的 topItem item
 */
public final class ItemMergeDetailCollectionTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from the layout id ivCover. Field names drop the prefixes of their ids: ivCoverSelView
   * becomes coverSelView, tvName becomes name and vIndicator becomes indicator.
   */
  @NonNull
  public final UIImageView cover;

  @NonNull
  public final UIImageView coverSelView;

  @NonNull
  public final TextView name;

  @NonNull
  public final View indicator;

  public ItemMergeDetailCollectionTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView cover, @NonNull UIImageView coverSelView, @NonNull TextView name,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverSelView = coverSelView;
    this.name = name;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeDetailCollectionTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeDetailCollectionTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent is applied with addView, so bind
    // always receives the item root.
    View root = inflater.inflate(R.layout.item_merge_detail_collection_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeDetailCollectionTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view's id and breaks to the throw. For example, if
    // ivCover is present and ivCoverSelView is missing, the message names ivCoverSelView.
    missingId: {
      id = R.id.ivCover;
      UIImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivCoverSelView;
      UIImageView coverSelView = ViewBindings.findChildViewById(rootView, id);
      if (coverSelView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ItemMergeDetailCollectionTopBinding((ConstraintLayout) rootView, cover,
          coverSelView, name, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
