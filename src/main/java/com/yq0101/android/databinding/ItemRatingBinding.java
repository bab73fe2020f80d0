/*
 * Wraps the inflated rating item so callers reach its root and nine child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, and a view that is
 * already inflated can go to bind directly. bind looks up eight children by ID under the root,
 * reuses the root itself as ratingLayout, and builds the binding only when every lookup succeeds;
 * otherwise it throws with the name of the missing ID. Instances hold nothing but these view
 * references.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  public final UIConstraintLayout root;

  @NonNull
  public final ImageView ivNoRating;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Refers to the same view object as root, because bind fills it by casting rootView rather than
   * by looking up a child.
   */
  @NonNull
  public final UIConstraintLayout ratingLayout;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvNoRating;

  @NonNull
  public final TextView tvNoRatingHint;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvRatingCount;

  @NonNull
  public final TextView tvRatingUnit;

  /**
   * Stores the given views without checking them; only bind verifies that they exist under one
   * root.
   */
  public ItemRatingBinding(@NonNull UIConstraintLayout root, @NonNull ImageView ivNoRating,
      @NonNull RatingBar ratingBar, @NonNull UIConstraintLayout ratingLayout,
      @NonNull TextView tvModify, @NonNull TextView tvNoRating, @NonNull TextView tvNoRatingHint,
      @NonNull TextView tvRating, @NonNull TextView tvRatingCount, @NonNull TextView tvRatingUnit) {
    this.root = root;
    this.ivNoRating = ivNoRating;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.tvModify = tvModify;
    this.tvNoRating = tvNoRating;
    this.tvNoRatingHint = tvNoRatingHint;
    this.tvRating = tvRating;
    this.tvRatingCount = tvRatingCount;
    this.tvRatingUnit = tvRatingUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent; a
    // given parent still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_no_rating;
      // findChildViewById searches below the root's children and never matches the root itself; a
      // root that is not a ViewGroup yields null here, which is reported as a missing
      // iv_no_rating.
      ImageView ivNoRating = ViewBindings.findChildViewById(rootView, id);
      if (ivNoRating == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The cast comes after the first two lookups. A wrong-type root that lacks iv_no_rating
      // therefore reports the missing ID, while a root that has both children but is not a
      // UIConstraintLayout throws ClassCastException here.
      UIConstraintLayout ratingLayout = (UIConstraintLayout) rootView;

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_no_rating;
      TextView tvNoRating = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRating == null) {
        break missingId;
      }

      id = R.id.tv_no_rating_hint;
      TextView tvNoRatingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRatingHint == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_count;
      TextView tvRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingCount == null) {
        break missingId;
      }

      id = R.id.tv_rating_unit;
      TextView tvRatingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingUnit == null) {
        break missingId;
      }

      return new ItemRatingBinding((UIConstraintLayout) rootView, ivNoRating, ratingBar,
          ratingLayout, tvModify, tvNoRating, tvNoRatingHint, tvRating, tvRatingCount,
          tvRatingUnit);
    }
    // Reached only through break, so id holds the last ID tried: if tv_modify is absent, the
    // message carries the full resource name of tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
