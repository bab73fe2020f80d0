/*
 * Wraps the item_crad_vertical layout: a ConstraintLayout root holding the imgCover image and the
 * tvReason text view. inflate creates the layout and passes its root to bind. bind checks
 * imgCover, casts the root, then checks tvReason, and reports any missing ID by its resource name.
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

public final class ItemCradVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView imgCover;

  @NonNull
  public final TextView tvReason;

  /**
   * Keeps the three views as given. bind is the route that checks they exist in one inflated
   * layout.
   */
  public ItemCradVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull UIImageView imgCover, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCradVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCradVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it returns the layout root. An explicit addView follows only
    // when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crad_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCradVerticalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id naming the view that was not found.
    missingId: {
      id = R.id.imgCover;
      UIImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // This cast runs between the two lookups: a missing imgCover is reported first, and a wrong
      // root type then throws ClassCastException before tvReason is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // clRoot is the cast root, so the binding's rootView is the same object that was passed in.
      return new ItemCradVerticalBinding(clRoot, imgCover, tvReason);
    }
    // Resolves the failing ID to its resource name, so the exception text shows, for example, the
    // tvReason entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
