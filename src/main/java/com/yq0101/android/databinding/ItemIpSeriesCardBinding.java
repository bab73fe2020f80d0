/*
 * Binds item_ip_series_card, a ConstraintLayout card with a cover image, a title, and a popularity
 * block made of a Group, a value text and a background view. inflate creates the view and calls
 * bind. bind resolves each required child by id in a fixed order and builds the binding only when
 * all are found. The first missing id ends the lookup with an exception naming it.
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

public final class ItemIpSeriesCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView cover;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so the
   * popularity block can be shown or hidden through this one field.
   */
  @NonNull
  public final Group popularityGroup;

  @NonNull
  public final AppCompatTextView popularityValue;

  @NonNull
  public final View popularityBg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order differs from field declaration order, and bind passes its arguments in this
   * constructor's order.
   */
  public ItemIpSeriesCardBinding(@NonNull ConstraintLayout rootView, @NonNull Group popularityGroup,
      @NonNull UIImageView cover, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView popularityValue, @NonNull View popularityBg) {
    this.rootView = rootView;
    this.popularityGroup = popularityGroup;
    this.cover = cover;
    this.title = title;
    this.popularityValue = popularityValue;
    this.popularityBg = popularityBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpSeriesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpSeriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done explicitly and requires a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_ip_series_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpSeriesCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.g_popularity_view;
      Group popularityGroup = ViewBindings.findChildViewById(rootView, id);
      if (popularityGroup == null) {
        break missingId;
      }

      id = R.id.imgCover;
      UIImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPopularityValue;
      AppCompatTextView popularityValue = ViewBindings.findChildViewById(rootView, id);
      if (popularityValue == null) {
        break missingId;
      }

      // tvPopularityValueKey must be present for binding to succeed, but it is not passed to the
      // constructor, so it has no field.
      id = R.id.tvPopularityValueKey;
      AppCompatTextView popularityValueKey = ViewBindings.findChildViewById(rootView, id);
      if (popularityValueKey == null) {
        break missingId;
      }

      id = R.id.view_popularity_bg;
      View popularityBg = ViewBindings.findChildViewById(rootView, id);
      if (popularityBg == null) {
        break missingId;
      }

      return new ItemIpSeriesCardBinding((ConstraintLayout) rootView, popularityGroup, cover, title,
          popularityValue, popularityBg);
    }
    // For example, if title is found but tvPopularityValue is not, id equals
    // R.id.tvPopularityValue here and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
