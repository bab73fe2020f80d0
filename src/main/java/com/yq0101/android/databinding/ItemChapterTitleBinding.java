/*
 * Holds typed references to the views of the item_chapter_title layout: a ConstraintLayout root
 * plus the ivAvatar, ivUpdateStatus and tvTitle children. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves the children in a fixed
 * order and throws at the first missing ID, naming it in the message. Once built, the binding only
 * hands out the views it was given and keeps no other state.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemChapterTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final ImageView ivUpdateStatus;

  @NonNull
  public final TextView tvTitle;

  public ItemChapterTitleBinding(@NonNull ConstraintLayout rootView, @NonNull UIImageView ivAvatar,
      @NonNull ImageView ivUpdateStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivUpdateStatus = ivUpdateStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent-derived layout params and
    // is not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout's own root, not the parent.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_chapter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found,
    // which the error path below reports.
    missingId: {
      id = R.id.ivAvatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivUpdateStatus;
      ImageView ivUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvToComment must exist for bind to succeed, but it is not passed to the constructor, so
      // the binding has no field for it.
      id = R.id.tvToComment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChapterTitleBinding((ConstraintLayout) rootView, ivAvatar, ivUpdateStatus,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
