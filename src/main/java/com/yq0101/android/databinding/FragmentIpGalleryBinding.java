/*
 * Binds the fragment_ip_gallery layout: a ConstraintLayout root with a PageRefreshLayout and a
 * RecyclerView, both found by id. inflate creates the tree and delegates to bind, which returns a
 * binding only when both children exist and otherwise throws naming the missing id. The two
 * getters return the same objects as the public fields.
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

public final class FragmentIpGalleryBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child found under R.id.refresh, not the root view.
   */
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  public FragmentIpGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The list, {@link #rv}. */
  @NonNull
  public RecyclerView getRecyclerView() {
    return rv;
  }

  /** The refresh layout, {@link #refresh}. */
  @NonNull
  public PageRefreshLayout getRefreshLayout() {
    return refresh;
  }

  @NonNull
  public static FragmentIpGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ip_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpGalleryBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // refresh is checked before rv, so when both are missing the message names refresh.
    missingId: {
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

      return new FragmentIpGalleryBinding((ConstraintLayout) rootView, refresh, rv);
    }
    // Runs only after a break and gives the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
