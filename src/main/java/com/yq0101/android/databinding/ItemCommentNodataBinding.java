/*
 * Wraps the item_comment_nodata layout, keeping only its ConstraintLayout root. bind insists on
 * three children: state_error_img, state_error_tip and tvfirstComment. It forgets them after the
 * check, so anything that changes those views must find them on the root again. Inflation and
 * verification follow the same inflate-then-bind sequence as the other row bindings.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ItemCommentNodataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is kept, so no child reference survives bind.
   */
  public ItemCommentNodataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false here. Attaching is done
    // explicitly and fails on a null parent.
    View root = inflater.inflate(R.layout.item_comment_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentNodataBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order image, tip, then tvfirstComment. The first absent one is the one
    // reported, even if later ones are also absent.
    missingId: {
      id = R.id.state_error_img;
      AppCompatImageView stateErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorImg == null) {
        break missingId;
      }

      id = R.id.state_error_tip;
      AppCompatTextView stateErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (stateErrorTip == null) {
        break missingId;
      }

      // Must be a UITextView, since that is the variable's type. Another view type under this ID
      // throws ClassCastException instead of reaching the null check.
      id = R.id.tvfirstComment;
      UITextView tvfirstComment = ViewBindings.findChildViewById(rootView, id);
      if (tvfirstComment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three checks succeed.
      return new ItemCommentNodataBinding((ConstraintLayout) rootView);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
