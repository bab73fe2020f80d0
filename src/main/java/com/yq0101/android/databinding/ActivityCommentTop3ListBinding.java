/*
 * Binds the activity_comment_top3_list layout, whose root is a PageRefreshLayout containing a
 * RecyclerView with id rv. bind casts the root, finds the list, and otherwise throws naming rv.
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

public final class ActivityCommentTop3ListBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  /**
   * Holds the same object as rootView: bind passes the cast root for both arguments, so the two
   * fields are identical whenever the binding is built through bind.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  public ActivityCommentTop3ListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentTop3ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentTop3ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comment_top3_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentTop3ListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as the refresh layout. A root of another class throws
      // ClassCastException here, before rv is searched.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityCommentTop3ListBinding(refreshLayout, refreshLayout, rv);
    }
    // Runs only when rv was not found, so the message always names rv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
