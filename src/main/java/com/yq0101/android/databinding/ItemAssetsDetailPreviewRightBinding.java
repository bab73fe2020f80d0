/*
 * Gives typed access to an item view that has already been inflated: bind takes its root, checks
 * that the tvDel, tvToBottom, tvTop and vBg children exist in that order, and returns a binding
 * that holds the root and vBg. The class has no inflate method, so the caller inflates the layout
 * and passes its root in.
 */
package com.yq0101.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemAssetsDetailPreviewRightBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View vBg;

  public ItemAssetsDetailPreviewRightBinding(@NonNull View rootView, @NonNull View vBg) {
    this.rootView = rootView;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsDetailPreviewRightBinding bind(@NonNull View rootView) {
    View vBg;
    int id;
    // Each lookup records its id so that a missing view can be reported by name.
    missingId: {
      id = R.id.tvDel;
      AppCompatTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvToBottom;
      AppCompatTextView tvToBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvToBottom == null) {
        break missingId;
      }

      id = R.id.tvTop;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.vBg;
      vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is kept as a plain View, so no cast
      // can fail here.
      return new ItemAssetsDetailPreviewRightBinding(rootView, vBg);
    }
    // id holds the lookup that failed, e.g. a missing tvTop leaves it at R.id.tvTop, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
