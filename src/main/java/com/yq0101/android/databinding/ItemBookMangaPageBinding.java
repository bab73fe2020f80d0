/*
 * Binds the item_book_manga_page layout: inflate builds the tree and passes its root to bind. bind
 * looks up six children in a fixed order, from flProgress to tvDefTips, and stops at the first
 * missing one with a NullPointerException naming it. On success every field is non-null and the
 * root is cast to FrameLayout; the binding sets nothing on the views.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemBookMangaPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ConstraintLayout found under the id fl_progress; the field name is its camel-cased form.
   */
  @NonNull
  public final ConstraintLayout flProgress;

  @NonNull
  public final AppCompatImageView image;

  /**
   * A Material Components CircularProgressIndicator, the only child here that comes from neither
   * AppCompat, ConstraintLayout nor the project's own widget package.
   */
  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final AppCompatTextView progress;

  /**
   * Typed as the project's UITextView rather than an AppCompat text view, so it offers that
   * widget's API.
   */
  @NonNull
  public final UITextView retry;

  @NonNull
  public final AppCompatTextView tvDefTips;

  public ItemBookMangaPageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flProgress, @NonNull AppCompatImageView image,
      @NonNull CircularProgressIndicator loading, @NonNull AppCompatTextView progress,
      @NonNull UITextView retry, @NonNull AppCompatTextView tvDefTips) {
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.image = image;
    this.loading = loading;
    this.progress = progress;
    this.retry = retry;
    this.tvDefTips = tvDefTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMangaPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMangaPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root and not the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_book_manga_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMangaPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // flProgress is checked first, so a layout lacking it fails before any other child is looked
      // up.
      id = R.id.fl_progress;
      ConstraintLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      UITextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.tvDefTips;
      AppCompatTextView tvDefTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDefTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws a ClassCastException if the
      // root is not a FrameLayout.
      return new ItemBookMangaPageBinding((FrameLayout) rootView, flProgress, image, loading,
          progress, retry, tvDefTips);
    }
    // For example, with retry absent, id is R.id.retry and tvDefTips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
