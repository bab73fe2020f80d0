/*
 * Binds item_like_collection, whose root is a SwipeMenuLayout holding a ConstraintLayout row with
 * avatar, action, content, source, time and username views. inflate produces the view, and bind
 * looks up eight ids in order, throwing on the first one absent. Seven found views become fields.
 * ivDel is required but not kept.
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
import com.yq0101.android.ui.widget.swipemenulayout.SwipeMenuLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemLikeCollectionBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final UIImageView avatar;

  /**
   * A descendant found by R.id.root, distinct from the SwipeMenuLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView username;

  public ItemLikeCollectionBinding(@NonNull SwipeMenuLayout rootView, @NonNull UIImageView avatar,
      @NonNull ConstraintLayout rootLayout,
      @NonNull TextView action, @NonNull TextView content, @NonNull TextView source,
      @NonNull TextView time, @NonNull TextView username) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.rootLayout = rootLayout;
    this.action = action;
    this.content = content;
    this.source = source;
    this.time = time;
    this.username = username;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is explicit and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_like_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      UIImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // ivDel must exist for bind to succeed but is not passed to the constructor, so it is
      // reachable only through the view tree.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // rootView is cast to SwipeMenuLayout, and the ConstraintLayout found by R.id.root goes in
      // as rootLayout; a root of another type throws ClassCastException.
      return new ItemLikeCollectionBinding((SwipeMenuLayout) rootView, avatar, root, action,
          content, source, time, username);
    }
    // For example, a layout holding everything except tv_source passes up to tv_content, stops
    // with id equal to R.id.tv_source, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
