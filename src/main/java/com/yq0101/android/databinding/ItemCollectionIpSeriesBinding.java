/*
 * Wraps the item_collection_ip_series layout but exposes only its ConstraintLayout root. bind
 * still requires five children: imgCover, title, tvPopularity, tvTag and tvTowType. It drops each
 * one after checking it, so callers must look these views up on the root themselves. inflate and
 * bind follow the same inflate-then-verify path used by the other bindings.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemCollectionIpSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, and the verified children are not stored.
   */
  public ItemCollectionIpSeriesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionIpSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionIpSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root and bind works
    // on it. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_ip_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionIpSeriesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups only prove the five views exist. A missing one ends the block with id naming it,
    // and finding all five yields a binding that holds nothing but the root.
    missingId: {
      id = R.id.imgCover;
      UIImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The view with this ID must be a LinearLayout, or the assignment throws ClassCastException
      // rather than reaching the null check.
      id = R.id.tvTowType;
      LinearLayout tvTowType = ViewBindings.findChildViewById(rootView, id);
      if (tvTowType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all five
      // checks have passed.
      return new ItemCollectionIpSeriesBinding((ConstraintLayout) rootView);
    }
    // Reports the resource name of the first ID, in the order above, that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
