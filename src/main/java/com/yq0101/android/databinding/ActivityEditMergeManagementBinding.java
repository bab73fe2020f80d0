/*
 * Binds the views of the activity_edit_merge_management layout to typed fields. Either inflate
 * overload ends in bind. bind looks up five descendant views by id, stops with a
 * NullPointerException at the first one that is absent, and otherwise returns an instance holding
 * the root and all five views.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class ActivityEditMergeManagementBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout once all lookups
   * pass, so another root type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvSelNum;

  @NonNull
  public final TextView tvToDel;

  public ActivityEditMergeManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull NestedScrollView sv,
      @NonNull TextView tvSelNum, @NonNull TextView tvToDel) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
    this.sv = sv;
    this.tvSelNum = tvSelNum;
    this.tvToDel = tvToDel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMergeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is left unattached and its layout_* attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMergeManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked. The returned root is
    // therefore the layout's own root either way. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_merge_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMergeManagementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order is alphabetical by id name. With both sv and tvToDel missing, the break happens at
      // sv, so only sv is reported.
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvSelNum;
      TextView tvSelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelNum == null) {
        break missingId;
      }

      id = R.id.tvToDel;
      TextView tvToDel = ViewBindings.findChildViewById(rootView, id);
      if (tvToDel == null) {
        break missingId;
      }

      return new ActivityEditMergeManagementBinding((ConstraintLayout) rootView, refresh, rv, sv,
          tvSelNum, tvToDel);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
