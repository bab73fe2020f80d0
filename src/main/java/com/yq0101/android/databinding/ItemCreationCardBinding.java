/*
 * Gives typed access to the ten child views of the item_creation_card layout and its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind looks up each
 * child by id and passes all of them to the constructor, which stores them in public final fields.
 * Callers either inflate a fresh card or bind a view already inflated from the same layout. After
 * that the object keeps no other state, and getRoot returns the stored root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemCreationCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView imgCover;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPopularity;

  @NonNull
  public final UITextView tvRating;

  @NonNull
  public final UITextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTowType;

  @NonNull
  public final UITextView tvType;

  /**
   * Stores each argument as given. bind passes them in this parameter order, so reordering the
   * parameters means changing that call too.
   */
  public ItemCreationCardBinding(@NonNull ConstraintLayout rootView, @NonNull UIImageView imgCover,
      @NonNull UIImageView ivAvatar, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPopularity,
      @NonNull UITextView tvRating, @NonNull UITextView tvStatus, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTowType, @NonNull UITextView tvType) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.ivAvatar = ivAvatar;
    this.title = title;
    this.tvName = tvName;
    this.tvPopularity = tvPopularity;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
    this.tvTag = tvTag;
    this.tvTowType = tvTowType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreationCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The inflater then has no container to build layout
    // parameters for the root, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout parameters suited to that parent
    // without adding the view. The view is added below only when attachToParent is set, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_creation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws while the view is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemCreationCardBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only the return at its end leaves the
    // method normally, so any absent child falls through to the exception below.
    missingId: {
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

      // The root is cast only after the first two lookups. A root of another type therefore throws
      // ClassCastException only when imgCover and ivAvatar were both found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

      id = R.id.tvPopularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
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
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTowType;
      AppCompatTextView tvTowType = ViewBindings.findChildViewById(rootView, id);
      if (tvTowType == null) {
        break missingId;
      }

      id = R.id.tvType;
      UITextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCreationCardBinding(rootLayout, imgCover, ivAvatar, title,
          tvName, tvPopularity, tvRating, tvStatus, tvTag, tvTowType, tvType);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tvStatus
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
