/*
 * Binds the item_assets_detail_thumb layout: inflate builds it and hands the root to bind, which
 * requires the imgThumb, tvThumbType and viewSelected children. It returns a binding that holds
 * the ConstraintLayout root, imgThumb and viewSelected, and a missing child stops bind with a
 * NullPointerException naming its resource.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemAssetsDetailThumbBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView imgThumb;

  @NonNull
  public final View viewSelected;

  public ItemAssetsDetailThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView imgThumb, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsDetailThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so that bind gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assets_detail_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsDetailThumbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgThumb;
      UIImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      // tvThumbType must be present in the layout or bind throws here, before viewSelected is
      // checked.
      id = R.id.tvThumbType;
      TextView tvThumbType = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbType == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws a ClassCastException if the layout's
      // root has another type.
      return new ItemAssetsDetailThumbBinding((ConstraintLayout) rootView, imgThumb, viewSelected);
    }
    // For example, a layout lacking viewSelected reaches here with id equal to R.id.viewSelected,
    // after both earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
