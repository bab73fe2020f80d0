/*
 * Binds the item_msg_comment layout, whose root is a SwipeMenuLayout. For callers it keeps the two
 * Groups, the avatar, the like icon, six text views and the line view. bind checks fifteen ids in
 * a fixed order and throws, naming the first one that is missing. The lookups of ivDel, root,
 * tvMyCommentKey and tvReply also gate success, even though their results are dropped. The root
 * must be a SwipeMenuLayout or the final cast fails.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.swipemenulayout.SwipeMenuLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemMsgCommentBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  /**
   * Looked up by the layout id gReplyLikeBtn. As a ConstraintLayout Group, setting its visibility
   * changes the visibility of the views it references.
   */
  @NonNull
  public final Group replyLikeGroup;

  @NonNull
  public final Group replyTextGroup;

  /**
   * Looked up by the layout id ivAvatar. Most fields drop the iv, tv or view prefix of their id,
   * while gReplyLikeBtn and gReplyText become replyLikeGroup and replyTextGroup.
   */
  @NonNull
  public final UIImageView avatar;

  @NonNull
  public final AppCompatImageView like;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView replyIndicator;

  @NonNull
  public final AppCompatTextView replyText;

  @NonNull
  public final AppCompatTextView source;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final View line;

  /**
   * The parameter order matches the field order, and bind passes the eleven kept views in this
   * order.
   */
  public ItemMsgCommentBinding(@NonNull SwipeMenuLayout rootView, @NonNull Group replyLikeGroup,
      @NonNull Group replyTextGroup, @NonNull UIImageView avatar,
      @NonNull AppCompatImageView like, @NonNull AppCompatTextView content,
      @NonNull AppCompatTextView replyIndicator, @NonNull AppCompatTextView replyText,
      @NonNull AppCompatTextView source, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView userName, @NonNull View line) {
    this.rootView = rootView;
    this.replyLikeGroup = replyLikeGroup;
    this.replyTextGroup = replyTextGroup;
    this.avatar = avatar;
    this.like = like;
    this.content = content;
    this.replyIndicator = replyIndicator;
    this.replyText = replyText;
    this.source = source;
    this.time = time;
    this.userName = userName;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the swipe item root, not the parent. When
    // attachToParent is true, addView attaches it afterwards.
    View root = inflater.inflate(R.layout.item_msg_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and the first null breaks out with id set to that view. For
    // example, if both ivLike and tvTime are missing, only ivLike is reported.
    missingId: {
      id = R.id.gReplyLikeBtn;
      Group replyLikeGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyLikeGroup == null) {
        break missingId;
      }

      id = R.id.gReplyText;
      Group replyTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (replyTextGroup == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UIImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = R.id.ivDel;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = R.id.root;
      // The lookup searches the descendants of the SwipeMenuLayout. The id root therefore refers
      // to an inner ConstraintLayout, not the view stored as rootView.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = R.id.tvMyCommentKey;
      UITextView myCommentKey = ViewBindings.findChildViewById(rootView, id);
      if (myCommentKey == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = R.id.tvReply;
      UITextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.tvReplyIndicator;
      AppCompatTextView replyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (replyIndicator == null) {
        break missingId;
      }

      id = R.id.tvReplyText;
      AppCompatTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.tvSource;
      AppCompatTextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have succeeded. The cast needs a SwipeMenuLayout
      // root.
      return new ItemMsgCommentBinding((SwipeMenuLayout) rootView, replyLikeGroup, replyTextGroup,
          avatar, like, content, replyIndicator, replyText, source, time, userName, line);
    }
    // getResourceName renders the failed id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
