/*
 * Binds the item_message layout, giving typed access to its avatar image and four text views. bind
 * looks up iv_avatar, iv_more, tv_content, tv_name and tv_time beneath the root, in that order. It
 * stops at the first one that is absent and throws with that id's name. Only when all five are
 * found does it cast the root to ConstraintLayout and build the binding.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

/**
 * 消息 item layout
 */
public final class ItemMessageBinding implements ViewBinding {

  @NonNull
  public final UIImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  /**
   * The parameter order (rootView, avatar, more, content, name, time) differs from the field
   * declaration order, and bind passes the views in this parameter order. Keep the two aligned
   * when adding or reordering views.
   */
  public ItemMessageBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull UIImageView avatar,
      @NonNull TextView more,
      @NonNull TextView content,
      @NonNull TextView name,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.more = more;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item itself for bind. When attachToParent is
    // true, the root is added with addView afterwards.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      UIImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views.
      return new ItemMessageBinding((ConstraintLayout) rootView, avatar, more, content, name, time);
    }
    // id is the one whose lookup failed, so the exception message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
