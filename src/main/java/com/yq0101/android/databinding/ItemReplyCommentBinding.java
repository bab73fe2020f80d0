/*
 * Binds the reply comment item: a ConstraintLayout root with an avatar, a username, a time, the
 * comment text, a like count, an unfold-reply link and a loading row. Both inflate overloads pass
 * the new view to bind, which casts the root first and then checks eleven child IDs in a fixed
 * order, stopping at the first that is absent. Seven of those children become fields next to the
 * root. bind also requires iv_more, pb_loading, tv_loading and tv_reply to exist.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemReplyCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final UIImageView ivAvatar;

  /**
   * The LinearLayout found under ll_loading. bind checks pb_loading and tv_loading under the root
   * as a whole, not inside this row.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnfoldReply;

  @NonNull
  public final TextView tvUsername;

  /**
   * Stores the given views without checking them; bind is the path that verifies all of them under
   * one root.
   */
  public ItemReplyCommentBinding(@NonNull ConstraintLayout root, @NonNull UIImageView ivAvatar,
      @NonNull LinearLayout llLoading, @NonNull TextView tvCommentContent,
      @NonNull TextView tvLikeCount, @NonNull TextView tvTime, @NonNull TextView tvUnfoldReply,
      @NonNull TextView tvUsername) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.llLoading = llLoading;
    this.tvCommentContent = tvCommentContent;
    this.tvLikeCount = tvLikeCount;
    this.tvTime = tvTime;
    this.tvUnfoldReply = tvUnfoldReply;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_reply_comment detached, so that the view returned is the layout root itself.
    View root = inflater.inflate(R.layout.item_reply_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // The cast comes before every lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before any missing ID can be reported, even when children are also
      // absent.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Required like the children that are kept: if iv_more is absent, bind throws with this ID.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // pb_loading and, further down, tv_loading are checked in the same pass; either one missing
      // aborts bind.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // tv_reply is required as well and is checked before tv_time, so if both are absent the
      // error names tv_reply.
      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unfold_reply;
      TextView tvUnfoldReply = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfoldReply == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Only the seven looked-up children with fields are passed, together with the root cast at
      // the start.
      return new ItemReplyCommentBinding(root, ivAvatar, llLoading,
          tvCommentContent, tvLikeCount, tvTime, tvUnfoldReply, tvUsername);
    }
    // id holds the failed ID: if tv_username is absent, the message names tv_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
