/*
 * Binds item_video_episode. bind needs the ivReadIn and tvTitle ids below the root and casts the
 * root to UIConstraintLayout. That one root view is stored twice, as root and as content, so both
 * fields refer to the same layout. readIcon comes from the ivReadIn id and title from the tvTitle
 * id.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ItemVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public final UIConstraintLayout root;

  @NonNull
  public final AppCompatImageView readIcon;

  @NonNull
  public final UIConstraintLayout content;

  @NonNull
  public final AppCompatTextView title;

  public ItemVideoEpisodeBinding(@NonNull UIConstraintLayout root,
      @NonNull AppCompatImageView readIcon, @NonNull UIConstraintLayout content,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.readIcon = readIcon;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent; a true attachToParent then calls addView on parent,
    // so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivReadIn;
      AppCompatImageView readIcon = ViewBindings.findChildViewById(rootView, id);
      if (readIcon == null) {
        break missingId;
      }

      // This cast result becomes the content argument rather than a child lookup, so content is
      // the root view itself.
      UIConstraintLayout root = (UIConstraintLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed first, and the same view is passed third as the local root, which makes
      // the root and content fields the same object.
      return new ItemVideoEpisodeBinding((UIConstraintLayout) rootView, readIcon, root, title);
    }
    // If ivReadIn is missing, tvTitle is never looked up, and the message names ivReadIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
