/*
 * Binds the series IP banner item, a ConstraintLayout root with a Group, a cover image, an avatar
 * and four AppCompatTextViews. bind checks seven child IDs in order, casts the root between the
 * avatar and title checks, and returns a binding that exposes only the root. Both inflate
 * overloads end in bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemSeriesIpBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemSeriesIpBannerBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemSeriesIpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesIpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_ip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesIpBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.g_popularity_view;
      // A ConstraintLayout Group is declared as a child view in the layout, so findChildViewById
      // can find it by ID like any other child.
      Group gPopularityView = ViewBindings.findChildViewById(rootView, id);
      if (gPopularityView == null) {
        break missingId;
      }

      id = R.id.imgCover;
      UIImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast sits midway. A wrong-type root that lacks g_popularity_view, imgCover or ivAvatar
      // reports the missing ID, while one that holds all three throws ClassCastException here,
      // before title is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvPopularityValue is checked before tvPopularityValueKey; when both are absent, the error
      // names tvPopularityValue.
      id = R.id.tvPopularityValue;
      AppCompatTextView tvPopularityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValue == null) {
        break missingId;
      }

      id = R.id.tvPopularityValueKey;
      AppCompatTextView tvPopularityValueKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValueKey == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new ItemSeriesIpBannerBinding(root);
    }
    // id holds the first ID that failed: if only tvName is absent, the message names tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
