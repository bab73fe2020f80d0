/*
 * Gives typed access to the pop_create_merge layout under a ConstraintLayout root: a title, a name
 * EditText with a clear ImageView, a count label, an extra-hint label, a confirm TextView and a
 * plain v_handle view. Callers obtain it through an inflate overload, which passes the new root to
 * bind, or by calling bind on an existing root. bind checks ids one after another and builds the
 * instance only once every lookup has returned a view. The first null ends the block and becomes
 * an exception carrying that id's resource name.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

public final class PopCreateMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExtraHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vHandle;

  /**
   * Stores the references as given, with no lookups or null checks, so bind is the path that
   * guarantees the views exist.
   */
  public PopCreateMergeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText etName, @NonNull ImageView ivClear, @NonNull TextView tvCount,
      @NonNull TextView tvExtraHint, @NonNull TextView tvTitle, @NonNull View vHandle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.ivClear = ivClear;
    this.tvCount = tvCount;
    this.tvExtraHint = tvExtraHint;
    this.tvTitle = tvTitle;
    this.vHandle = vHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreateMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreateMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_create_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreateMergeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value can still be read after a
    // break.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_input_bg;
      FrameLayout flInputBg = ViewBindings.findChildViewById(rootView, id);
      if (flInputBg == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_extra_hint;
      TextView tvExtraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_handle;
      View vHandle = ViewBindings.findChildViewById(rootView, id);
      if (vHandle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a wrong root type surfaces
      // as ClassCastException after, not before, the missing-id checks.
      return new PopCreateMergeBinding((ConstraintLayout) rootView, btnConfirm, etName, ivClear,
          tvCount, tvExtraHint, tvTitle, vHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
