/*
 * Exposes the item_comment_list_total layout: a LinearLayout root with the tvCommentTotal and
 * tvSort text views. inflate creates the layout and passes its root to bind. bind finds the two
 * children in that order and fails with the name of whichever is missing first.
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

public final class ItemCommentListTotalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final TextView tvSort;

  /**
   * Stores the views as given, and bind is the path that guarantees they belong to one inflated
   * layout.
   */
  public ItemCommentListTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCommentTotal, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.tvCommentTotal = tvCommentTotal;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentListTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentListTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result as the layout root. The manual addView then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_list_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentListTotalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id naming the missing view. Falling through to the return
    // means both were found.
    missingId: {
      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemCommentListTotalBinding((LinearLayout) rootView, tvCommentTotal, tvSort);
    }
    // For a missing tvSort, for instance, the message ends with the resource name of R.id.tvSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
