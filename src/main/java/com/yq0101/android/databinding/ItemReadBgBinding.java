/*
 * Binds the read-background item, a FrameLayout root that holds a border view, and exposes the
 * root and that border as fields. Both inflate overloads hand the new view to bind, which requires
 * three children by ID before it builds the instance.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemReadBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View readBgBorder;

  /**
   * The parameter order differs from the field order: the border comes first and the root second.
   */
  public ItemReadBgBinding(@NonNull View readBgBorder, @NonNull FrameLayout root) {
    this.root = root;
    this.readBgBorder = readBgBorder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_read_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBgBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.read_bg_border;
      // Typed as a plain View, so a view of any class under this ID satisfies the lookup.
      View readBgBorder = ViewBindings.findChildViewById(rootView, id);
      if (readBgBorder == null) {
        break missingId;
      }

      // bind also requires read_bg_iv_checked and read_bg_view under the root, and the first of
      // these that is absent aborts with its ID.
      id = R.id.read_bg_iv_checked;
      AppCompatImageView readBgIvChecked = ViewBindings.findChildViewById(rootView, id);
      if (readBgIvChecked == null) {
        break missingId;
      }

      id = R.id.read_bg_view;
      UIImageView readBgView = ViewBindings.findChildViewById(rootView, id);
      if (readBgView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three lookups pass; a root of another type throws
      // ClassCastException here.
      return new ItemReadBgBinding(readBgBorder, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
