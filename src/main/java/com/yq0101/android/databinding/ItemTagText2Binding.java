/*
 * Wraps the item_tag_text2 layout, whose root is itself a text view, so the binding holds that one
 * view and returns it as its root. Both inflate overloads end in bind, which only checks the root
 * for null and casts it; no child lookup takes place.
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

public final class ItemTagText2Binding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootText;

  public ItemTagText2Binding(@NonNull AppCompatTextView rootText) {
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemTagText2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from it;
    // when attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_tag_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagText2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatTextView fails here with ClassCastException.
    return new ItemTagText2Binding((AppCompatTextView) rootView);
  }
}
