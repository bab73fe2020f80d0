/*
 * Binds one comment row from item_comment: a ConstraintLayout root and eight child views covering
 * avatar, menu icon, chapter, content, like count, reply, time and username. bind resolves twelve
 * IDs in a fixed order, and any absence raises a NullPointerException naming it. Four of those IDs
 * belong to the expand section (ivExpandComment, llExpandComment, pbExpandComment,
 * tvExpandCommentLoading). They must be present but are not kept as fields. clContainer is not
 * looked up at all. It is the root view itself, so rootView, clContainer and getItemRoot all yield
 * the same object.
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
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set by bind from the root itself rather than from a child lookup, so no ID check applies to
   * it.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final UITextView tvChapter;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Performs no checks of its own. Callers other than bind must supply the matching views, with
   * clContainer being the root.
   */
  public ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull UIImageView ivAvatar,
      @NonNull ImageView ivMore, @NonNull UITextView tvChapter,
      @NonNull TextView tvCommentContent, @NonNull TextView tvLikeCount,
      @NonNull TextView tvReply, @NonNull TextView tvTime, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.tvChapter = tvChapter;
    this.tvCommentContent = tvCommentContent;
    this.tvLikeCount = tvLikeCount;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** The row's root container (the view clicked as R.id.itemRoot); same object as rootView. */
  @NonNull
  public final ConstraintLayout getItemRoot() {
    return clContainer;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the row's root. When attaching is requested it is done
    // manually, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This and the llExpandComment, pbExpandComment and tvExpandCommentLoading checks make the
      // expand views mandatory. Their references are discarded once found.
      id = R.id.ivExpandComment;
      ImageView ivExpandComment = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandComment == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llExpandComment;
      LinearLayout llExpandComment = ViewBindings.findChildViewById(rootView, id);
      if (llExpandComment == null) {
        break missingId;
      }

      id = R.id.pbExpandComment;
      ProgressBar pbExpandComment = ViewBindings.findChildViewById(rootView, id);
      if (pbExpandComment == null) {
        break missingId;
      }

      // Must resolve to a UITextView, since the field type is UITextView. A view of another type
      // with this ID makes the assignment throw ClassCastException.
      id = R.id.tv_chapter;
      UITextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvExpandCommentLoading;
      TextView tvExpandCommentLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandCommentLoading == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object already held in clContainer, so both
      // fields point to one view.
      return new ItemCommentBinding((ConstraintLayout) rootView, clContainer, ivAvatar,
          ivMore, tvChapter, tvCommentContent, tvLikeCount, tvReply, tvTime, tvUsername);
    }
    // id holds whichever of the twelve IDs failed last, for example tv_time if only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
