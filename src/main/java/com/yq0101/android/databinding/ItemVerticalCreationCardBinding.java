/*
 * Binds the item_vertical_creation_card layout to typed fields. inflate creates the view tree from
 * the layout resource. bind then looks up thirteen children below the root and stops at the first
 * id it can't find. Twelve of the found views, plus the root cast to ConstraintLayout, go to the
 * constructor; tvPopularityValueKey must exist but gets no field. Callers read views from the
 * public final fields, and nothing is looked up again after bind returns.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemVerticalCreationCardBinding implements ViewBinding {
  /**
   * The layout's own root, the same view getRoot returns. It is never looked up as a child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A constraint-layout Group draws nothing itself. It controls the visibility of the views it
   * references, so changing its visibility shows or hides those views together.
   */
  @NonNull
  public final Group gPopularityView;

  @NonNull
  public final UIImageView imgCover;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPopularity;

  @NonNull
  public final UITextView tvRating;

  @NonNull
  public final UITextView tvStatus;

  @NonNull
  public final LinearLayout tvTag;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPopularityBg;

  public ItemVerticalCreationCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gPopularityView, @NonNull UIImageView imgCover, @NonNull UIImageView ivAvatar,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPopularity,
      @NonNull UITextView tvRating, @NonNull UITextView tvStatus, @NonNull LinearLayout tvTag,
      @NonNull TextView tvType, @NonNull View viewPopularityBg) {
    this.rootView = rootView;
    this.gPopularityView = gPopularityView;
    this.imgCover = imgCover;
    this.ivAvatar = ivAvatar;
    this.title = title;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvType = tvType;
    this.viewPopularityBg = viewPopularityBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalCreationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalCreationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vertical_creation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalCreationCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.g_popularity_view;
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

      // This cast comes after three lookups. A root of the wrong type is noticed only once
      // g_popularity_view, imgCover and ivAvatar have been found; if one of those is missing, the
      // missing-view exception is thrown first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPopularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tvPopularityValueKey;
      // Must be present for bind to succeed, but it is not passed to the constructor, so callers
      // can't reach it through this binding.
      AppCompatTextView tvPopularityValueKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValueKey == null) {
        break missingId;
      }

      id = R.id.tvRating;
      UITextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      UITextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTag;
      LinearLayout tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_popularity_bg;
      View viewPopularityBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopularityBg == null) {
        break missingId;
      }

      // Each argument is non-null here, because every null lookup broke out of the block before
      // reaching this line.
      return new ItemVerticalCreationCardBinding(root, gPopularityView,
          imgCover, ivAvatar, title, tvDesc, tvName, tvPopularity, tvRating, tvStatus, tvTag, tvType,
          viewPopularityBg);
    }
    // id holds the first absent view in lookup order. For example, with tvDesc and tvType both
    // missing, the message names only tvDesc, because tvType is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
