/*
 * Binds item_all_comment_footer, whose whole layout is a single TextView. The binding exposes that
 * one view as both rootView and footerText.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class ItemAllCommentFooterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView footerText;

  public ItemAllCommentFooterBinding(@NonNull TextView rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCommentFooterBinding bind(@NonNull View rootView) {
    // Fails with message rootView on null, since neither the cast nor the constructor would reject
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the root is the footer text itself. The cast throws
    // ClassCastException if the layout root is any other view.
    TextView footerText = (TextView) rootView;
    return new ItemAllCommentFooterBinding((TextView) rootView, footerText);
  }

  @NonNull
  public static ItemAllCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the TextView root, not the parent, because attaching is deferred to
    // addView.
    View root = inflater.inflate(R.layout.item_all_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
