/*
 * Gives typed access to the activity_creatuve_soace_main layout: a ConstraintLayout root holding a
 * MagicIndicator, a PageRefreshLayout, a ViewPager2 and several text views. Both inflate overloads
 * end in bind, which checks thirteen children by id in a fixed order and throws naming the first
 * absent one. Four of them, the app bar, the user info container, the collapsing toolbar and the
 * tab background image, must exist but are not passed on. The binding therefore exposes nine child
 * fields plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yq0101.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityCreatuveSoaceMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  /**
   * Declared as a plain View, so any view class may carry the tv_edit id; callers needing text
   * methods must cast it themselves.
   */
  @NonNull
  public final View tvEdit;

  @NonNull
  public final TextView tvEditManagement;

  @NonNull
  public final TextView tvPassedNum;

  @NonNull
  public final TextView tvRejectedNum;

  @NonNull
  public final TextView tvUnderReviewNum;

  @NonNull
  public final TextView tvUploadWork;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the field order. Several share the TextView type, so swapping two of them
   * still compiles and silently misroutes the views.
   */
  public ActivityCreatuveSoaceMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull PageRefreshLayout refreshLayout,
      @NonNull View tvEdit, @NonNull TextView tvEditManagement, @NonNull TextView tvPassedNum,
      @NonNull TextView tvRejectedNum, @NonNull TextView tvUnderReviewNum,
      @NonNull TextView tvUploadWork, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.tvEdit = tvEdit;
    this.tvEditManagement = tvEditManagement;
    this.tvPassedNum = tvPassedNum;
    this.tvRejectedNum = tvRejectedNum;
    this.tvUnderReviewNum = tvUnderReviewNum;
    this.tvUploadWork = tvUploadWork;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatuveSoaceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatuveSoaceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only in the addView step below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_creatuve_soace_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatuveSoaceMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order listed, so the error names the earliest missing id. For
      // example, with appBarLayout present and both clUserInfo and viewPager absent, the message
      // names clUserInfo.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivOfficialTabBg;
      ImageView ivOfficialTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTabBg == null) {
        break missingId;
      }

      // Layout ids here mix styles, such as magic_indicator and tv_edit beside refreshLayout and
      // viewPager, so field names do not always match the id names.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      View tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_management;
      TextView tvEditManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvEditManagement == null) {
        break missingId;
      }

      id = R.id.tv_passed_num;
      TextView tvPassedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPassedNum == null) {
        break missingId;
      }

      id = R.id.tv_rejected_num;
      TextView tvRejectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectedNum == null) {
        break missingId;
      }

      id = R.id.tv_under_review_num;
      TextView tvUnderReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_upload_work;
      TextView tvUploadWork = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWork == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException only
      // after all thirteen children were found.
      return new ActivityCreatuveSoaceMainBinding((ConstraintLayout) rootView, magicIndicator,
          refreshLayout, tvEdit, tvEditManagement, tvPassedNum, tvRejectedNum, tvUnderReviewNum,
          tvUploadWork, viewPager);
    }
    // Reached only through a break, when id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
