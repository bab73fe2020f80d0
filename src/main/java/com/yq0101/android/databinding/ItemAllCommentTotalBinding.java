/*
 * Binds item_all_comment_total: a LinearLayout root with two text views, tvGoRead of type
 * UITextView and tvLookAllComment. bind looks them up in that order, throws with the id of the
 * first one missing, and wraps all three views in a binding with final fields. Both inflate
 * methods inflate the layout resource and route its root through bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemAllCommentTotalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UITextView tvGoRead;

  @NonNull
  public final TextView tvLookAllComment;

  public ItemAllCommentTotalBinding(@NonNull LinearLayout rootView,
      @NonNull UITextView tvGoRead, @NonNull TextView tvLookAllComment) {
    this.rootView = rootView;
    this.tvGoRead = tvGoRead;
    this.tvLookAllComment = tvLookAllComment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCommentTotalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    int id;
    // If tvGoRead is absent, the block exits before tvLookAllComment is looked up, so only
    // tvGoRead is named even when both are missing.
    missingId: {
      id = R.id.tvGoRead;
      // The generic lookup casts without checking, so a plain TextView under this id would throw
      // ClassCastException here.
      UITextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      id = R.id.tvLookAllComment;
      TextView tvLookAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllComment == null) {
        break missingId;
      }

      return new ItemAllCommentTotalBinding((LinearLayout) rootView, tvGoRead, tvLookAllComment);
    }
    // Reached only through a break, and id then holds the last id assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAllCommentTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCommentTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the LinearLayout as the returned view that bind casts.
    View root = inflater.inflate(R.layout.item_all_comment_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
