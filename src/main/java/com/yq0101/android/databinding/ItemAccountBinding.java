/*
 * Binds item_account, a ConstraintLayout row holding an avatar image and four text views. bind
 * finds each child by id in a fixed order, stops at the first one missing and reports its id. It
 * then builds a binding in which rootView and containerLayout are the same root object. inflate
 * creates the tree from the layout resource, may attach it to a parent, and passes the root to
 * bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView avatar;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvKANo;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  public ItemAccountBinding(@NonNull ConstraintLayout rootView, @NonNull UIImageView avatar,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView tvCurrent,
      @NonNull AppCompatTextView tvKANo, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvSeriesName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.containerLayout = containerLayout;
    this.tvCurrent = tvCurrent;
    this.tvKANo = tvKANo;
    this.tvNickname = tvNickname;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    int id;
    // Order of checks is iv_avatar, tv_current, tvKANo, tvNickname, tvSeriesName. The first absent
    // id is the one named in the error.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById returns whatever type the variable asks for without checking it, so a
      // view of another class under this id throws ClassCastException on assignment.
      UIImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup is needed for the container because the root itself is the ConstraintLayout. The
      // cast throws ClassCastException if it is not.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvKANo;
      AppCompatTextView tvKANo = ViewBindings.findChildViewById(rootView, id);
      if (tvKANo == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several are AppCompatTextView, so a
      // swap would still compile but bind the wrong views.
      return new ItemAccountBinding((ConstraintLayout) rootView, avatar, containerLayout,
          tvCurrent, tvKANo, tvNickname, tvSeriesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given for layout parameters only, so the returned view is the row root.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
