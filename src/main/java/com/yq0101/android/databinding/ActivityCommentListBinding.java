/*
 * Gives typed access to the activity_comment_list layout: the ConstraintLayout root, plus an
 * avatar image, a PageRefreshLayout, a RecyclerView, a text view and a plain view. Both inflate
 * overloads end in bind. bind finds each child by id and passes all five, with the cast root, to
 * the constructor, or throws if any child is absent.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ActivityCommentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView ivAvatar;

  /**
   * Its id in the layout is refresh, not refreshLayout, so searching the layout for this field's
   * name will not find it.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvToComment;

  @NonNull
  public final View view;

  public ActivityCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView ivAvatar, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvToComment, @NonNull View view) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvToComment = tvToComment;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the explicit addView below is the only attaching step; it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // The found view is cast to the assigned type, so a view with this id but of another class
      // throws ClassCastException here rather than yielding null.
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvToComment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityCommentListBinding((ConstraintLayout) rootView, ivAvatar, refreshLayout,
          rv, tvToComment, view);
    }
    // For example, if tvToComment is missing, id still holds R.id.tvToComment when control leaves
    // the block, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
