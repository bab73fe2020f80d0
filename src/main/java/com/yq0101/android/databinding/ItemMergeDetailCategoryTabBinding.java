/*
 * Binds the item_merge_detail_category_tab layout, whose root is itself the TextView. There are no
 * child lookups, so the binding is just a typed handle on that view.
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

public final class ItemMergeDetailCategoryTabBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemMergeDetailCategoryTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeDetailCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeDetailCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_merge_detail_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeDetailCategoryTabBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is rootView. A root that is not
    // a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMergeDetailCategoryTabBinding((TextView) rootView);
  }
}
