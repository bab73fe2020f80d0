/*
 * Binds the three views of fragment_merge_child_recyclerview, a PageRefreshLayout, a RadioGroup
 * and a RecyclerView, under a ConstraintLayout root. inflate passes the inflated root to bind,
 * which requires all three ids and throws a NullPointerException naming the first one absent.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class FragmentMergeChildRecyclerviewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout only after all three lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rv;

  public FragmentMergeChildRecyclerviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RadioGroup rg, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rg = rg;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeChildRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeChildRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_merge_child_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeChildRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the throw below, and id still holds the
    // failed id.
    missingId: {
      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, only after all
      // three lookups have passed.
      return new FragmentMergeChildRecyclerviewBinding((ConstraintLayout) rootView, refresh, rg, rv);
    }
    // For example, if only rv is missing, id still equals R.id.rv when the block is left, so the
    // message names rv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
