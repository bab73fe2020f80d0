/*
 * Binds the item_follow layout, exposing three text views and an avatar image inside a
 * ConstraintLayout root. inflate builds the layout and calls bind. bind finds each child by its
 * snake_case id, stores them through the constructor, and throws NullPointerException naming the
 * first id it cannot find. The binding keeps only these view references.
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

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a TextView even though the layout id starts with btn, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView btnFollowBack;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvUsername;

  public ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollowBack,
      @NonNull UIImageView ivAvatar, @NonNull TextView tvAction, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnFollowBack = btnFollowBack;
    this.ivAvatar = ivAvatar;
    this.tvAction = tvAction;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is built detached and without container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters. The view is added only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Any null breaks out with id still holding the id being searched.
    missingId: {
      id = R.id.btn_follow_back;
      TextView btnFollowBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowBack == null) {
        break missingId;
      }

      // The root is cast right after btn_follow_back is found. A root of another type throws
      // ClassCastException before the remaining ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemFollowBinding(rootLayout, btnFollowBack, ivAvatar, tvAction,
          tvUsername);
    }
    // Reports the missing view by its resource name, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
