/*
 * Gives typed access to the activity_common_edit layout: a save button, an edit container, an
 * input field, a clear icon and two text views under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind resolves all six children by id in declaration order and hands them,
 * with the cast root, to the constructor. The first absent child aborts binding with an exception
 * naming its resource.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ActivityCommonEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSave;

  /**
   * Typed as the imported UIConstraintLayout, so the view with id clEdit must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final UIConstraintLayout clEdit;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvTip;

  public ActivityCommonEditBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnSave,
      @NonNull UIConstraintLayout clEdit, @NonNull AppCompatEditText etInput,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clEdit = clEdit;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor given
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so that the attach
    // step below is the single place a parent gains the view.
    View root = inflater.inflate(R.layout.activity_common_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonEditBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw, so
    // every successful path ends at the constructor call.
    missingId: {
      id = R.id.btnSave;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clEdit;
      UIConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityCommonEditBinding((ConstraintLayout) rootView, btnSave, clEdit, etInput,
          ivClear, tvCount, tvTip);
    }
    // getResourceName supplies the full resource name. The exception type is NullPointerException
    // even though no null is dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
