/*
 * Binds the activity_ip_detail layout, whose root is a CoordinatorLayout. The root holds an
 * AppBarLayout, a CollapsingToolbarLayout, a BannerViewPager with an IndicatorView, a
 * ConstraintLayout, four image views, a LinearLayout, a MagicIndicator and a ViewPager2. inflate
 * builds the tree from the layout and always finishes in bind, so both paths run the same twelve
 * required lookups in a fixed order. Each view found is stored in a public final field for direct
 * use. If any lookup fails, no instance is created and a NullPointerException naming that id is
 * thrown.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yq0101.android.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIpDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Comes from id app_bar. Several fields here use camel-case names for snake_case ids, so look
   * views up in the layout by id, not by field name.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Comes from id banner_view_pager.
   */
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView ivAdjusting;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Comes from id view_pager. It is a separate pager from bannerPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes views that bind has already resolved and does no checks of its own. Callers who build it
   * directly must pass views from a single tree.
   */
  public ActivityIpDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BannerViewPager bannerPager, @NonNull ConstraintLayout clTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull IndicatorView indicatorView,
      @NonNull AppCompatImageView ivAdjusting, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCollection, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llTab, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerPager = bannerPager;
    this.clTitle = clTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.indicatorView = indicatorView;
    this.ivAdjusting = ivAdjusting;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivShare = ivShare;
    this.llTab = llTab;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build the root's layout params. The root
   * is added to the parent only when attachToParent is true, and a null parent with a true flag
   * makes addView throw.
   */
  @NonNull
  public static ActivityIpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, and id keeps the
    // value from that lookup. The lookup order decides which id is reported when several are
    // missing. For example, if both iv_back and iv_share are absent, only iv_back is named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_view_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAdjusting;
      AppCompatImageView ivAdjusting = ViewBindings.findChildViewById(rootView, id);
      if (ivAdjusting == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all twelve lookups return non-null. The cast throws ClassCastException if
      // the root is not a CoordinatorLayout, even though every child was found.
      return new ActivityIpDetailBinding((CoordinatorLayout) rootView, appBar, bannerPager,
          clTitle, collapsingToolbar, indicatorView, ivAdjusting, ivBack, ivCollection, ivShare,
          llTab, magicIndicator, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
