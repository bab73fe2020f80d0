/*
 * Binds layout_base_confirm_pop_up_view to its BLConstraintLayout root and four children: a cancel
 * TextView, a confirm BLButton, and message and title text views. inflate builds the tree. bind
 * requires btnCancel, btnConfirm, txtMessage and txtTitle to exist, in that order, stores all four
 * with the root, and otherwise throws a NullPointerException naming the first absent id.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;
import com.yq0101.android.R;

public final class LayoutBaseConfirmPopUpViewBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  /**
   * Declared as a plain TextView, unlike btnConfirm, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final BLButton btnConfirm;

  @NonNull
  public final AppCompatTextView txtMessage;

  @NonNull
  public final AppCompatTextView txtTitle;

  public LayoutBaseConfirmPopUpViewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull BLButton btnConfirm,
      @NonNull AppCompatTextView txtMessage, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseConfirmPopUpViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseConfirmPopUpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent; attaching happens only through the addView below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_base_confirm_pop_up_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseConfirmPopUpViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      BLButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AppCompatTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only now is the root cast, so a root of another
      // class fails here with ClassCastException.
      return new LayoutBaseConfirmPopUpViewBinding((BLConstraintLayout) rootView, btnCancel,
          btnConfirm, txtMessage, txtTitle);
    }
    // If btnConfirm and txtTitle are both missing, id holds R.id.btnConfirm, because the break
    // happens before txtTitle is looked up, so only btnConfirm is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
