/*
 * Binds the item_episode layout, exposing an image view and a text view inside a ConstraintLayout
 * root. inflate builds the layout and passes the root to bind. bind looks up both children by id
 * and returns a binding holding them, or throws NullPointerException naming the first one it could
 * not find.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReadIn;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReadIn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivReadIn = ivReadIn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-specific layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout parameters match it. The addView below runs only for attachToParent,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the exception, and id then names the
    // view that was missing.
    missingId: {
      id = R.id.ivReadIn;
      AppCompatImageView ivReadIn = ViewBindings.findChildViewById(rootView, id);
      if (ivReadIn == null) {
        break missingId;
      }

      // The root is cast after ivReadIn is found. If ivReadIn is absent, the missing-id exception
      // comes first even when the root type is wrong.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEpisodeBinding(rootLayout, ivReadIn, tvTitle);
    }
    // Reports the missing view by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
