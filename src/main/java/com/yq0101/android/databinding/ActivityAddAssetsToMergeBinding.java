/*
 * Binds the activity_add_assets_to_merge layout, which holds a MagicIndicator, a radio group, a
 * paging refresh layout and two RecyclerViews, to typed fields. Both inflate overloads create the
 * view tree and pass it to bind. bind resolves eight children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The NestedScrollView must be present
 * but is not stored, so callers reach it only through the view tree.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAddAssetsToMergeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * PageRefreshLayout from the BRV library, bound by the refresh ID.
   */
  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final RecyclerView rv;

  /**
   * A second list, separate from rv, looked up by its own rvTop ID.
   */
  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReselect;

  public ActivityAddAssetsToMergeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull PageRefreshLayout refresh,
      @NonNull RadioGroup rg, @NonNull RecyclerView rv, @NonNull RecyclerView rvTop,
      @NonNull TextView tvConfirm, @NonNull TextView tvReselect) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.refresh = refresh;
    this.rg = rg;
    this.rv = rv;
    this.rvTop = rvTop;
    this.tvConfirm = tvConfirm;
    this.tvReselect = tvReselect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAssetsToMergeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAssetsToMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the parent still supplies
    // layout parameters; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_assets_to_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAssetsToMergeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's ID, so the reported view
    // is the first absent one in this order.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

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

      id = R.id.rvTop;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      // The scroll view is checked for presence only; the binding keeps no reference to it.
      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReselect;
      TextView tvReselect = ViewBindings.findChildViewById(rootView, id);
      if (tvReselect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found.
      return new ActivityAddAssetsToMergeBinding((ConstraintLayout) rootView, magicIndicator,
          refresh, rg, rv, rvTop, tvConfirm, tvReselect);
    }
    // Converts the int ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
