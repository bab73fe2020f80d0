/*
 * Binds the views of the activity_edit_assets_management layout to typed fields. Either inflate
 * overload inflates the layout and passes its root to bind, or a caller hands bind a view tree it
 * inflated itself. bind looks up nine descendant views by id in a fixed order and throws at the
 * first one that is absent. Only when every lookup succeeds does it build one instance that holds
 * the root and all nine views in final fields.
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

public final class ActivityEditAssetsManagementBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout only after all
   * nine lookups succeed, so a root of another type fails with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvCancelTop;

  @NonNull
  public final TextView tvSelNum;

  @NonNull
  public final TextView tvToBottom;

  @NonNull
  public final TextView tvToDel;

  @NonNull
  public final TextView tvToTop;

  public ActivityEditAssetsManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull RecyclerView rvTop,
      @NonNull NestedScrollView sv, @NonNull TextView tvCancelTop, @NonNull TextView tvSelNum,
      @NonNull TextView tvToBottom, @NonNull TextView tvToDel, @NonNull TextView tvToTop) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
    this.rvTop = rvTop;
    this.sv = sv;
    this.tvCancelTop = tvCancelTop;
    this.tvSelNum = tvSelNum;
    this.tvToBottom = tvToBottom;
    this.tvToDel = tvToDel;
    this.tvToTop = tvToTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAssetsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root cannot be resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAssetsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand below, so root is the layout's own root
    // and never the parent. A given parent still supplies layout params. With attachToParent true,
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_assets_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAssetsManagementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of their names. If tvSelNum and tvToDel are both
      // absent, id holds tvSelNum when the break happens, so the message names only tvSelNum.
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

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvCancelTop;
      TextView tvCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTop == null) {
        break missingId;
      }

      id = R.id.tvSelNum;
      TextView tvSelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelNum == null) {
        break missingId;
      }

      id = R.id.tvToBottom;
      TextView tvToBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvToBottom == null) {
        break missingId;
      }

      id = R.id.tvToDel;
      TextView tvToDel = ViewBindings.findChildViewById(rootView, id);
      if (tvToDel == null) {
        break missingId;
      }

      id = R.id.tvToTop;
      TextView tvToTop = ViewBindings.findChildViewById(rootView, id);
      if (tvToTop == null) {
        break missingId;
      }

      return new ActivityEditAssetsManagementBinding((ConstraintLayout) rootView, refresh, rv,
          rvTop, sv, tvCancelTop, tvSelNum, tvToBottom, tvToDel, tvToTop);
    }
    // getResourceName returns the full package:type/entry name, so a missing rvTop yields a
    // message ending in id/rvTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
