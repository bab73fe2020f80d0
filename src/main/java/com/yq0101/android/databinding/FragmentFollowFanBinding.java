/*
 * Wraps the fragment_follow_fan layout and gives callers typed references to a search field, a
 * clear icon, a paging refresh container, a list and two text views. The inflate overloads create
 * the tree and pass its root to bind. bind checks six child ids in order and throws naming the
 * first one missing. Every view it finds is kept, and the root is cast to ConstraintLayout when
 * the binding is built.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class FragmentFollowFanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * This is the BRV library's PageRefreshLayout, which supplies refresh and paging behaviour
   * around the RecyclerView held in rv.
   */
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  /**
   * tvFollowCount and tvSearch are typed as plain TextView, so any TextView subclass in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvSearch;

  public FragmentFollowFanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edSearch, @NonNull AppCompatImageView ivClear,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv,
      @NonNull TextView tvFollowCount, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivClear = ivClear;
    this.refresh = refresh;
    this.rv = rv;
    this.tvFollowCount = tvFollowCount;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false; the manual addView keeps bind working on a detached
    // root. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_follow_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowFanBinding bind(@NonNull View rootView) {
    // id always holds the most recently attempted id, which becomes the one reported if a lookup
    // breaks out.
    int id;
    missingId: {
      id = R.id.edSearch;
      AppCompatEditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // The lookup is by id alone, with an unchecked generic cast. A view of a different class
      // under ivClear fails with a ClassCastException, not the missing-view error.
      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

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

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null. The cast assumes the layout
      // root is a ConstraintLayout.
      return new FragmentFollowFanBinding((ConstraintLayout) rootView, edSearch, ivClear, refresh,
          rv, tvFollowCount, tvSearch);
    }
    // For example, if tv_search is missing, id is R.id.tv_search and the message ends with its
    // package:id/tv_search name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
