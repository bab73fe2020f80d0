/*
 * Gives typed access to the popup_ip_series_list layout under a ConstraintLayout root, including
 * two child views that are wrapped in their own binding classes. bind finds each of those child
 * roots by id and immediately passes it to the nested class's bind, so errorLayout and
 * searchBinding are binding objects, not views. The refresh layout, RecyclerView and view1 are
 * looked up directly. Any absent id ends the block and is reported by its resource name.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.databinding.LayoutBaseErrorBinding;

public final class PopupIpSeriesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id included_error, not a View itself.
   */
  @NonNull
  public final LayoutBaseErrorBinding errorLayout;

  /**
   * Field names here differ from their ids: refreshLayout comes from id refresh and recyclerView
   * from id rv.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutSearchViewBinding searchBinding;

  @NonNull
  public final View view1;

  public PopupIpSeriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBaseErrorBinding errorLayout, @NonNull PageRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull LayoutSearchViewBinding searchBinding,
      @NonNull View view1) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchBinding = searchBinding;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIpSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIpSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that a non-null parent only supplies layout params. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_ip_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIpSeriesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included_error;
      View icluded_error = ViewBindings.findChildViewById(rootView, id);
      if (icluded_error == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked; if it throws, the
      // later lookups never run.
      LayoutBaseErrorBinding errorLayout = LayoutBaseErrorBinding.bind(icluded_error);

      id = R.id.refresh;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Same two-step pattern as included_error: find the child root by id, then wrap it with
      // LayoutSearchViewBinding.bind.
      id = R.id.search_bingd;
      View search_bingd = ViewBindings.findChildViewById(rootView, id);
      if (search_bingd == null) {
        break missingId;
      }
      LayoutSearchViewBinding searchBinding = LayoutSearchViewBinding.bind(search_bingd);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new PopupIpSeriesListBinding((ConstraintLayout) rootView, errorLayout, refreshLayout,
          recyclerView, searchBinding, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
