/*
 * Binds the activity_merge_detail layout, whose ConstraintLayout root holds an image view, a
 * MagicIndicator, a ViewPager2, a PageRefreshLayout, a RecyclerView, two text views and two plain
 * views. bind looks up ten children in a fixed order and keeps nine. The Group with id gTabView
 * must exist but is not exposed. inflate creates the tree and delegates to bind, so both paths
 * enforce the same lookups. Both throw a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMergeDetailBinding implements ViewBinding {
  /**
   * Set from the root that bind casts part-way through its lookups, not at the end.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvThumbs;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  /**
   * Comes from the snake_case id v_tab_bg, while most ids here are camel case.
   */
  @NonNull
  public final View vTabBg;

  @NonNull
  public final View vTopBg;

  /**
   * Comes from id vp.
   */
  @NonNull
  public final ViewPager2 vp;

  public ActivityMergeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator magicIndicator,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rvThumbs,
      @NonNull TextView tvFilter, @NonNull TextView tvTitle, @NonNull View vTabBg,
      @NonNull View vTopBg, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.magicIndicator = magicIndicator;
    this.refresh = refresh;
    this.rvThumbs = rvThumbs;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.vTabBg = vTabBg;
    this.vTopBg = vTopBg;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root joins it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMergeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // A Group is required here, but only its presence is checked; the binding has no field for
      // it.
      id = R.id.gTabView;
      Group gTabView = ViewBindings.findChildViewById(rootView, id);
      if (gTabView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after refresh is found but before rvThumbs is checked. So if rvThumbs
      // is also missing, the cast failure is reported, not the missing id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvThumbs;
      RecyclerView rvThumbs = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbs == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      View vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootLayout is the same object as rootView and was already cast above, so no second cast is
      // needed here.
      return new ActivityMergeDetailBinding(rootLayout, ivBack, magicIndicator, refresh, rvThumbs,
          tvFilter, tvTitle, vTabBg, vTopBg, vp);
    }
    // For example, if only tvFilter is absent, id is R.id.tvFilter here, and tvTitle, v_tab_bg,
    // vTopBg and vp are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
