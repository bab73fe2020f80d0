/*
 * Binds the include_recyclerview layout, whose root is a PageRefreshLayout wrapping a RecyclerView
 * with id rv. inflate builds the tree and passes its root to bind, which casts the root, looks up
 * the RecyclerView and returns a binding holding both. rootView, pageRefresh and refresh all end
 * up as the same PageRefreshLayout object.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class IncludeRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout pageRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /** The same PageRefreshLayout as pageRefresh, under the name most screens use. */
  @NonNull
  public final PageRefreshLayout refresh;

  /**
   * Fields are assigned once here and are final, so a binding stays tied to one view tree.
   */
  public IncludeRecyclerviewBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout pageRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageRefresh = pageRefresh;
    this.refresh = pageRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRecyclerviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    PageRefreshLayout pageRefresh = (PageRefreshLayout) rootView;

    int id;
    // Only the rv child is searched. The refresh layout needs no lookup because it is the root
    // itself.
    missingId: {
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as pageRefresh, so both fields reference one
      // object.
      return new IncludeRecyclerviewBinding((PageRefreshLayout) rootView, pageRefresh, recyclerView
          );
    }
    // Reached only through the break, with id still R.id.rv. getResourceName turns it into a
    // readable name of the form package:id/rv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here resolves layout parameters without attaching, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.include_recyclerview, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
