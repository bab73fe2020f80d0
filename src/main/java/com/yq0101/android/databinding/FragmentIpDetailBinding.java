/*
 * Binds the fragment_ip_detail layout: a ConstraintLayout root whose children include a
 * PageRefreshLayout, a RecyclerView, a constraint Group, an avatar image and two text views. Both
 * inflate paths end in bind, which looks up seven children by id in a fixed order and builds the
 * binding only if all of them are found, otherwise throwing with the first missing id. Unlike
 * FragmentIpBinding, the refresh layout here is a child found by id, not the root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class FragmentIpDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout for the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.groupComment, so the field and id differ in word order; a ConstraintLayout
   * Group applies its visibility to the views it references in the layout.
   */
  @NonNull
  public final Group commentGroup;

  @NonNull
  public final UIImageView ivAvatar;

  /**
   * A child of the root found under R.id.refresh, not the root itself.
   */
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final TextView tvToComment;

  /**
   * Typed as a plain View and found under R.id.view, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  public FragmentIpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group commentGroup, @NonNull UIImageView ivAvatar,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TextView tvCommentTotal, @NonNull TextView tvToComment, @NonNull View view) {
    this.rootView = rootView;
    this.commentGroup = commentGroup;
    this.ivAvatar = ivAvatar;
    this.refresh = refresh;
    this.rv = rv;
    this.tvCommentTotal = tvCommentTotal;
    this.tvToComment = tvToComment;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpDetailBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // On a break, id keeps the failed lookup; for example, with groupComment, ivAvatar and refresh
    // present but rv absent, id is R.id.rv and the message names it.
    missingId: {
      id = R.id.groupComment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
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

      // Reached only after all seven lookups return a view; groupComment is passed into the
      // commentGroup field.
      return new FragmentIpDetailBinding((ConstraintLayout) rootView, groupComment, ivAvatar,
          refresh, rv, tvCommentTotal, tvToComment, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
