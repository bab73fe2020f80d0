/*
 * Gives typed, non-null access to the views of the item_merge layout so callers can fill images
 * and text without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id, in a fixed order, and only then calls the
 * constructor. A binding produced by bind therefore holds every listed view, and its root must be
 * a ConstraintLayout because bind casts it.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView img1;

  @NonNull
  public final UIImageView img2;

  @NonNull
  public final UIImageView img3;

  @NonNull
  public final UIImageView img4;

  @NonNull
  public final UIImageView avatar;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView popularityValue;

  @NonNull
  public final AppCompatTextView shareCode;

  @NonNull
  public final View v12Gap;

  @NonNull
  public final View view4dp;

  public ItemMergeBinding(@NonNull ConstraintLayout rootView, @NonNull UIImageView img1,
      @NonNull UIImageView img2, @NonNull UIImageView img3, @NonNull UIImageView img4,
      @NonNull UIImageView avatar, @NonNull AppCompatTextView num,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView popularityValue,
      @NonNull AppCompatTextView shareCode, @NonNull View v12Gap, @NonNull View view4dp) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.avatar = avatar;
    this.num = num;
    this.title = title;
    this.popularityValue = popularityValue;
    this.shareCode = shareCode;
    this.v12Gap = v12Gap;
    this.view4dp = view4dp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. attachToRoot
    // stays false because inflating with true would return parent rather than the item root, and
    // bind would then search the wrong view. When attaching is requested, addView does it
    // afterwards.
    View root = inflater.inflate(R.layout.item_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, skipping the return and
    // reaching the throw. The checks run top to bottom, so a layout missing both img2 and title
    // reports only img2.
    missingId: {
      // The barrier is required by the layout but not exposed as a field.
      id = R.id.barrier_top;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.img1;
      UIImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      UIImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      UIImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      UIImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      // Some fields are named differently from their ids: iv_avatar becomes avatar,
      // tvPopularityValue becomes popularityValue, tvShareCode becomes shareCode and view_4dp
      // becomes view4dp. Search by id, not by field name, when changing the layout.
      id = R.id.iv_avatar;
      UIImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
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

      id = R.id.tvShareCode;
      AppCompatTextView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.v12Gap;
      View v12Gap = ViewBindings.findChildViewById(rootView, id);
      if (v12Gap == null) {
        break missingId;
      }

      id = R.id.view_4dp;
      View view4dp = ViewBindings.findChildViewById(rootView, id);
      if (view4dp == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded, the barrier included. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new ItemMergeBinding((ConstraintLayout) rootView, img1, img2, img3, img4, avatar,
          num, title, popularityValue, shareCode, v12Gap, view4dp);
    }
    // id still holds the id whose lookup failed. getResourceName turns it into a
    // package:type/entry name, so the message identifies the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
