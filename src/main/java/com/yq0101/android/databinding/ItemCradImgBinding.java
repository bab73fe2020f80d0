/*
 * Gives typed access to the item_crad_img card layout. Its root is a UIConstraintLayout, and its
 * children include a ConstraintLayout Group, the cover image, four text views and a bottom
 * background view. inflate inflates without attaching and hands the root to bind. bind resolves
 * the children one by one and reports the first missing ID by resource name. The root is cast
 * partway through the lookups, so the type of failure depends on which problem is reached first.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemCradImgBinding implements ViewBinding {
  @NonNull
  public final UIConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling it
   * shows or hides several card views at once.
   */
  @NonNull
  public final Group gView;

  @NonNull
  public final UIImageView imgCover;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvType;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View viewBottomBg;

  /**
   * The constructor stores whatever it is handed. bind is what guarantees all eight views come
   * from one inflated card.
   */
  public ItemCradImgBinding(@NonNull UIConstraintLayout rootView,
      @NonNull Group gView, @NonNull UIImageView imgCover, @NonNull TextView tvDownNum,
      @NonNull TextView tvIsTop, @NonNull TextView tvLikeNum, @NonNull TextView tvType,
      @NonNull View viewBottomBg) {
    this.rootView = rootView;
    this.gView = gView;
    this.imgCover = imgCover;
    this.tvDownNum = tvDownNum;
    this.tvIsTop = tvIsTop;
    this.tvLikeNum = tvLikeNum;
    this.tvType = tvType;
    this.viewBottomBg = viewBottomBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCradImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no parent layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCradImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view as the card root. A requested
    // attach is done manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_crad_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCradImgBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break reports the exact view that was not
    // found.
    missingId: {
      id = R.id.gView;
      Group gView = ViewBindings.findChildViewById(rootView, id);
      if (gView == null) {
        break missingId;
      }

      id = R.id.imgCover;
      UIImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // This cast sits after the gView and imgCover checks: a missing gView throws
      // NullPointerException, while a wrong root type with both present throws ClassCastException
      // here.
      UIConstraintLayout clImgCard = (UIConstraintLayout) rootView;

      id = R.id.tvDownNum;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tvIsTop;
      TextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvLikeNum;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Unlike its siblings, this ID is snake_case. The lookup uses R.id.view_bottom_bg, so the
      // layout must declare that exact name.
      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      // Passes the cast root as clImgCard, so rootView is that same UIConstraintLayout.
      return new ItemCradImgBinding(clImgCard, gView, imgCover, tvDownNum,
          tvIsTop, tvLikeNum, tvType, viewBottomBg);
    }
    // With tvType absent, for example, the exception names R.id.tvType's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
