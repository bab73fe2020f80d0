/*
 * Exposes the views of the popup_more_item layout as typed final fields: a UIConstraintLayout
 * root, four UITextView children and one plain View. Both inflate overloads end in bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up every child by ID and builds the
 * instance only when all are found; otherwise it throws. The fields are set once in the
 * constructor and never reassigned.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class PopupMoreItemBinding implements ViewBinding {
  @NonNull
  public final UIConstraintLayout rootView;

  @NonNull
  public final UITextView tvCopy;

  @NonNull
  public final UITextView tvDel;

  @NonNull
  public final UITextView tvReply;

  @NonNull
  public final UITextView tvReport;

  @NonNull
  public final View viewTab;

  public PopupMoreItemBinding(@NonNull UIConstraintLayout rootView, @NonNull UITextView tvCopy,
      @NonNull UITextView tvDel, @NonNull UITextView tvReply, @NonNull UITextView tvReport,
      @NonNull View viewTab) {
    this.rootView = rootView;
    this.tvCopy = tvCopy;
    this.tvDel = tvDel;
    this.tvReply = tvReply;
    this.tvReport = tvReport;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block reports that view. For example, if tvCopy and tvDel exist but
    // tvReply does not, the message names tvReply and tvReport is never searched for.
    missingId: {
      id = R.id.tvCopy;
      UITextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDel;
      UITextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvReply;
      UITextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReport;
      UITextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      // This line is reached only when all five children were found. The root itself must be a
      // UIConstraintLayout, or this cast throws ClassCastException.
      return new PopupMoreItemBinding((UIConstraintLayout) rootView, tvCopy, tvDel, tvReply,
          tvReport, viewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
