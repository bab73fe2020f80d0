/*
 * Binds the item_merge_detail_asset layout and exposes only its ConstraintLayout root. bind still
 * requires imgAsset and tvAssetType to exist under the root, so a layout that drops either one
 * fails at bind time. The views it finds are not kept.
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
 * 资产
 */
public final class ItemMergeDetailAssetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMergeDetailAssetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeDetailAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root bind expects. When
    // attachToParent is set, addView attaches the root afterwards.
    View root = inflater.inflate(R.layout.item_merge_detail_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeDetailAssetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These views are required by the layout but not exposed as fields.
      id = R.id.imgAsset;
      UIImageView imgAsset = ViewBindings.findChildViewById(rootView, id);
      if (imgAsset == null) {
        break missingId;
      }

      id = R.id.tvAssetType;
      TextView tvAssetType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetType == null) {
        break missingId;
      }

      // Both lookups passed. Only the root is stored, after being cast to ConstraintLayout.
      return new ItemMergeDetailAssetBinding((ConstraintLayout) rootView);
    }
    // id still holds whichever of the two lookups returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
