/*
 * Binds the item_edit_merge layout: a ConstraintLayout root holding a check box, four image views,
 * four text views and one plain View. inflate builds the layout and delegates to bind, which looks
 * up each child by id in a fixed order and hands them to the constructor. The resulting object
 * only exposes these views through public final fields. Any absent child stops binding with a
 * NullPointerException naming its id, so the layout has to keep every id this class looks up.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemEditMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbSel;

  @NonNull
  public final UIImageView img1;

  @NonNull
  public final UIImageView img2;

  @NonNull
  public final UIImageView img3;

  @NonNull
  public final UIImageView img4;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvPopularityValue;

  @NonNull
  public final AppCompatTextView tvShareCode;

  /**
   * Bound from the id view_4dp. The field name drops the underscore, so a search for the id text
   * will not find this field.
   */
  @NonNull
  public final View view4dp;

  /**
   * Arguments are stored as given. bind supplies them in this order, so the parameter list and
   * that call must change together.
   */
  public ItemEditMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbSel, @NonNull UIImageView img1, @NonNull UIImageView img2,
      @NonNull UIImageView img3, @NonNull UIImageView img4, @NonNull AppCompatTextView num,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvPopularityValue,
      @NonNull AppCompatTextView tvShareCode, @NonNull View view4dp) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.num = num;
    this.title = title;
    this.tvPopularityValue = tvPopularityValue;
    this.tvShareCode = tvShareCode;
    this.view4dp = view4dp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container-specific layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself. It is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMergeBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the exception reports after
    // a break.
    int id;
    // A null from any lookup breaks out of this block. Reaching the return at its end means all
    // ten children were found.
    missingId: {
      id = R.id.cbSel;
      AppCompatCheckBox cbSel = ViewBindings.findChildViewById(rootView, id);
      if (cbSel == null) {
        break missingId;
      }

      id = R.id.img1;
      UIImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      UIImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      UIImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      UIImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // The root cast sits between the num and title lookups. A root of another type fails with
      // ClassCastException only if the six views before it were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPopularityValue;
      AppCompatTextView tvPopularityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValue == null) {
        break missingId;
      }

      id = R.id.tvShareCode;
      AppCompatTextView tvShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCode == null) {
        break missingId;
      }

      // A plain View is enough for this child, so it is the only lookup with no narrower expected
      // type.
      id = R.id.view_4dp;
      View view4dp = ViewBindings.findChildViewById(rootView, id);
      if (view4dp == null) {
        break missingId;
      }

      return new ItemEditMergeBinding(rootLayout, cbSel, img1, img2, img3, img4,
          num, title, tvPopularityValue, tvShareCode, view4dp);
    }
    // The resource name, in package:type/name form, tells which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
