/*
 * Binds the item_tag_text layout, whose root is a single text view. bind casts that root once for
 * rootText and once for text, so both fields point to the same view, and changing either one
 * changes what the root shows.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class ItemTagTextBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootText;

  @NonNull
  public final AppCompatTextView text;

  public ItemTagTextBinding(@NonNull AppCompatTextView rootText,
      @NonNull AppCompatTextView text) {
    this.rootText = rootText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it; attaching is done by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search happens: the root serves as the text view, so a layout whose root is not an
    // AppCompatTextView fails here with ClassCastException.
    AppCompatTextView text = (AppCompatTextView) rootView;

    return new ItemTagTextBinding((AppCompatTextView) rootView, text);
  }
}
