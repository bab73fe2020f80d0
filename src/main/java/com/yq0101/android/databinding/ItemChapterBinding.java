/*
 * Binds the item_chapter layout: inflate builds it and passes the root to bind, which checks for a
 * tvChapterTitle child and returns a binding holding just the LinearLayout root.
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

public final class ItemChapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemChapterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterBinding bind(@NonNull View rootView) {
    AppCompatTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, R.id.tvChapterTitle);
    if (tvChapterTitle == null) {
      // bind stops here with the resource name of tvChapterTitle if the layout has no such child.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvChapterTitle)));
    }

    // The cast throws a ClassCastException unless the root is a LinearLayout.
    return new ItemChapterBinding((LinearLayout) rootView);
  }
}
