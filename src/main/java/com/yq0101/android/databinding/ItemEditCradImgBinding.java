/*
 * Binds the item_edit_crad_img layout. inflate creates the layout, and bind resolves a check box,
 * a cover image and two text views by id, throwing NullPointerException on the first one that is
 * absent. The UIConstraintLayout root is stored twice, as rootView and as container, so both
 * fields refer to the same object. Apart from these references the binding has no state of its
 * own.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemEditCradImgBinding implements ViewBinding {
  @NonNull
  public final UIConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSel;

  @NonNull
  public final UIImageView imgCover;

  /**
   * This is the root view itself, not a child with its own id.
   */
  @NonNull
  public final UIConstraintLayout container;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvType;

  public ItemEditCradImgBinding(@NonNull UIConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSel, @NonNull UIImageView imgCover,
      @NonNull UIConstraintLayout container, @NonNull TextView tvIsTop, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.imgCover = imgCover;
    this.container = container;
    this.tvIsTop = tvIsTop;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCradImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached. Use the three-argument form to get
    // layout parameters for a specific container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCradImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Attaching is done by hand below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_edit_crad_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCradImgBinding bind(@NonNull View rootView) {
    int id;
    // ids are checked in the order cbSel, imgCover, tvIsTop, tvType. When several are absent, the
    // exception names the first of them in that order.
    missingId: {
      id = R.id.cbSel;
      AppCompatCheckBox cbSel = ViewBindings.findChildViewById(rootView, id);
      if (cbSel == null) {
        break missingId;
      }

      id = R.id.imgCover;
      UIImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so container has no missing-id check. A
      // root that is not a UIConstraintLayout throws ClassCastException after the first two
      // lookups succeed.
      UIConstraintLayout container = (UIConstraintLayout) rootView;

      id = R.id.tvIsTop;
      TextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast here yields the same object already held in container.
      return new ItemEditCradImgBinding((UIConstraintLayout) rootView, cbSel, imgCover, container,
          tvIsTop, tvType);
    }
    // Converts the failed id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
