/*
 * Binds the item_book_manga_status layout: inflate builds it and optionally attaches it, and bind
 * requires a statusIcon child. bind throws a NullPointerException with that child's resource name
 * when it is absent, and otherwise wraps it with the LinearLayout root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemBookMangaStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView statusIcon;

  public ItemBookMangaStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMangaStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMangaStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_manga_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemBookMangaStatusBinding bind(@NonNull View rootView) {
    AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
    if (statusIcon == null) {
      // Only one child is looked up, so the failing id is named directly rather than tracked in a
      // variable.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.statusIcon)));
    }

    // The cast throws a ClassCastException unless the layout root is a LinearLayout.
    return new ItemBookMangaStatusBinding((LinearLayout) rootView, statusIcon);
  }
}
