/*
 * Binds the fragment_my_creation layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up six required child views by id in a fixed order, then either
 * builds the binding or throws, naming the first view it could not find. The root is held as a
 * NestedScrollView and getRoot returns it.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.noober.background.view.BLButton;
import com.yq0101.android.R;

public final class FragmentMyCreationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BLButton btnCopy;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvCreation;

  @NonNull
  public final AppCompatTextView stateEmptyTip;

  public FragmentMyCreationBinding(@NonNull NestedScrollView rootView,
      @NonNull BLButton btnCopy, @NonNull AppCompatImageView ivEmpty,
      @NonNull LinearLayout linNoData, @NonNull PageRefreshLayout refresh,
      @NonNull RecyclerView rvCreation, @NonNull AppCompatTextView stateEmptyTip) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivEmpty = ivEmpty;
    this.linNoData = linNoData;
    this.refresh = refresh;
    this.rvCreation = rvCreation;
    this.stateEmptyTip = stateEmptyTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and there is nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params here and addView below does the attaching. A null parent with attachToParent
    // true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on break id still holds the one that failed.
      // For example, if btnCopy is found but iv_empty is not, the block exits with id =
      // R.id.iv_empty and no later ids are tried.
      id = R.id.btnCopy;
      BLButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.linNoData;
      LinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvCreation;
      RecyclerView rvCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvCreation == null) {
        break missingId;
      }

      id = R.id.state_empty_tip;
      AppCompatTextView stateEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (stateEmptyTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new FragmentMyCreationBinding((NestedScrollView) rootView, btnCopy, ivEmpty, linNoData,
          refresh, rvCreation, stateEmptyTip);
    }
    // getResourceName yields the full name, such as <package>:id/iv_empty, which becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
