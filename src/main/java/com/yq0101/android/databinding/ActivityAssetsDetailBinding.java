/*
 * Binds the activity_assets_detail layout, a title bar with a back image, a paging refresh layout
 * around a RecyclerView, and a ViewPager2, to typed fields. Both inflate overloads create the
 * layout and pass it to bind. bind looks up seven children in a fixed order and throws a
 * NullPointerException naming the first missing one. The rvContainer layout is required but has no
 * field.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

public final class ActivityAssetsDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final PageRefreshLayout rvRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view9;

  @NonNull
  public final ViewPager2 vpConent;

  public ActivityAssetsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rv, @NonNull PageRefreshLayout rvRefresh,
      @NonNull TextView tvTitle, @NonNull View view9, @NonNull ViewPager2 vpConent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rv = rv;
    this.rvRefresh = rvRefresh;
    this.tvTitle = tvTitle;
    this.view9 = view9;
    this.vpConent = vpConent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so addView below controls attachment; a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_assets_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here with id naming that view. For example, if ivBack
    // and rv are found but rvContainer is not, the message names rvContainer.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Checked for presence only and not passed to the constructor.
      id = R.id.rvContainer;
      ConstraintLayout rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rvRefresh;
      PageRefreshLayout rvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.vpConent;
      ViewPager2 vpConent = ViewBindings.findChildViewById(rootView, id);
      if (vpConent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast to ConstraintLayout happens
      // here.
      return new ActivityAssetsDetailBinding((ConstraintLayout) rootView, ivBack, rv, rvRefresh,
          tvTitle, view9, vpConent);
    }
    // Uses the resource name rather than the int ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
