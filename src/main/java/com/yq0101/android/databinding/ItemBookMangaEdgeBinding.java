/*
 * Binds the item_book_manga_edge layout: inflate builds it, optionally adds it to a parent and
 * passes the root to bind. bind requires the text and textChapter children, checked in that order,
 * and wraps them with the LinearLayout root. The first missing child ends bind with a
 * NullPointerException carrying its resource name.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemBookMangaEdgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView textChapter;

  public ItemBookMangaEdgeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView text,
      @NonNull AppCompatTextView textChapter) {
    this.rootView = rootView;
    this.text = text;
    this.textChapter = textChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookMangaEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookMangaEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent, which bind
    // relies on; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_book_manga_edge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookMangaEdgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textChapter;
      AppCompatTextView textChapter = ViewBindings.findChildViewById(rootView, id);
      if (textChapter == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a LinearLayout.
      return new ItemBookMangaEdgeBinding((LinearLayout) rootView, text, textChapter);
    }
    // If text is missing, textChapter is never checked and id stays R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
