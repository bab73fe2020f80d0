/*
 * Binds the activity_comment_reply layout, whose root is a PageRefreshLayout holding the
 * rv_comments RecyclerView. bind casts the root, finds the list by id, and throws naming
 * rv_comments if it is absent.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvComments;

  /**
   * The argument order is the list first, then the root, which is the opposite of the field order.
   */
  public ActivityCommentReplyBinding(@NonNull RecyclerView rvComments,
      @NonNull PageRefreshLayout rootView) {
    this.rootView = rootView;
    this.rvComments = rvComments;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before id is ever set. The missing-id path is only reachable after the assignment below.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      id = R.id.rv_comments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      return new ActivityCommentReplyBinding(rvComments, refreshLayout);
    }
    // Runs only when rv_comments was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
