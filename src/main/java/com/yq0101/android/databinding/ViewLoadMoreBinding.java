/*
 * Binds an existing view that contains a LoadingIndicator with id rotate_loading and a text view
 * with id tv_text. The root is kept as a plain View, so no cast on it can fail. The binding is
 * built from a view the caller already has, through bind or the constructor, and bind throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.yq0101.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.loadingindicator.LoadingIndicator;
import com.yq0101.android.R;

public final class ViewLoadMoreBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LoadingIndicator rotateLoading;

  @NonNull
  public final AppCompatTextView tvText;

  public ViewLoadMoreBinding(@NonNull View rootView, @NonNull LoadingIndicator rotateLoading,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.rotateLoading = rotateLoading;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the current lookup, so if rotate_loading is present but tv_text is not, the
    // exception names tv_text.
    missingId: {
      id = R.id.rotate_loading;
      LoadingIndicator rotateLoading = ViewBindings.findChildViewById(rootView, id);
      if (rotateLoading == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewLoadMoreBinding(rootView, rotateLoading, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
