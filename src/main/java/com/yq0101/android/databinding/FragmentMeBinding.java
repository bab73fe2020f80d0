/*
 * Binds the views of the fragment_me layout, whose root is a SmartRefreshLayout, into typed
 * fields. inflate inflates the layout and hands the root to bind, which checks 37 required ids in
 * a fixed order. If one is missing, bind stops at it and throws a NullPointerException naming it.
 * If all are found, it passes 32 of them, plus the root as both rootView and refresh, to the
 * constructor. It then fills three extra fields with unchecked lookups. Five ids are only required
 * to exist and are never stored.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yq0101.android.R;
import com.yq0101.android.ui.widget.ExpandTextView;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnEdit;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final AppCompatImageView btnSet;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final UIImageView collapsedAvatar;

  @NonNull
  public final TextView collapsedFollowBtn;

  @NonNull
  public final AppCompatTextView collapsedNickname;

  @NonNull
  public final AppCompatTextView collectionNum;

  @NonNull
  public final AppCompatTextView constellation;

  @NonNull
  public final AppCompatTextView fansNum;

  @NonNull
  public final AppCompatTextView followNum;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView icQr;

  @NonNull
  public final AppCompatImageView ivOfficialTabBg;

  @NonNull
  public final AppCompatImageView ivOfficialUserBg;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBioExpand;

  @NonNull
  public final AppCompatTextView tvRecord;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvWork;

  @NonNull
  public final UIImageView userAvatar;

  @NonNull
  public final ExpandTextView userBioText;

  @NonNull
  public final AppCompatTextView userNickname;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatTextView yuanqiIdText;

  @NonNull
  public final AppCompatTextView zodiacText;

  /** The status-bar spacer, the author banner and the profile card, looked up after the required views. */
  @NonNull
  public View statusBarView;

  /**
   * Not final and not a constructor parameter. bind assigns it after construction with plain
   * findViewById and does not check the result, so a layout without this id still binds.
   */
  @NonNull
  public AppCompatImageView banner;

  /**
   * Filled the same way as banner, from the id profileCard, with no null check.
   */
  @NonNull
  public View profileCard;

  /**
   * The parameters follow the field order. The three late fields are not parameters, so a binding
   * made by calling this constructor directly leaves them null until something assigns them.
   */
  public FragmentMeBinding(@NonNull SmartRefreshLayout rootView, @NonNull AppCompatTextView age,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnEdit, @NonNull TextView btnFollow,
      @NonNull AppCompatImageView btnSet, @NonNull AppCompatImageView btnShare,
      @NonNull UIImageView collapsedAvatar, @NonNull TextView collapsedFollowBtn,
      @NonNull AppCompatTextView collapsedNickname, @NonNull AppCompatTextView collectionNum,
      @NonNull AppCompatTextView constellation, @NonNull AppCompatTextView fansNum,
      @NonNull AppCompatTextView followNum, @NonNull AppCompatImageView genderIcon,
      @NonNull AppCompatImageView icQr, @NonNull AppCompatImageView ivOfficialTabBg,
      @NonNull AppCompatImageView ivOfficialUserBg, @NonNull AppCompatImageView ivSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refresh,
      @NonNull Toolbar toolbar, @NonNull TextView tvBioExpand, @NonNull AppCompatTextView tvRecord,
      @NonNull AppCompatTextView tvSeriesName, @NonNull AppCompatTextView tvWork,
      @NonNull UIImageView userAvatar, @NonNull ExpandTextView userBioText,
      @NonNull AppCompatTextView userNickname, @NonNull View vLine, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatTextView yuanqiIdText, @NonNull AppCompatTextView zodiacText) {
    this.rootView = rootView;
    this.age = age;
    this.appBarLayout = appBarLayout;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFollow = btnFollow;
    this.btnSet = btnSet;
    this.btnShare = btnShare;
    this.collapsedAvatar = collapsedAvatar;
    this.collapsedFollowBtn = collapsedFollowBtn;
    this.collapsedNickname = collapsedNickname;
    this.collectionNum = collectionNum;
    this.constellation = constellation;
    this.fansNum = fansNum;
    this.followNum = followNum;
    this.genderIcon = genderIcon;
    this.icQr = icQr;
    this.ivOfficialTabBg = ivOfficialTabBg;
    this.ivOfficialUserBg = ivOfficialUserBg;
    this.ivSearch = ivSearch;
    this.magicIndicator = magicIndicator;
    this.refresh = refresh;
    this.toolbar = toolbar;
    this.tvBioExpand = tvBioExpand;
    this.tvRecord = tvRecord;
    this.tvSeriesName = tvSeriesName;
    this.tvWork = tvWork;
    this.userAvatar = userAvatar;
    this.userBioText = userBioText;
    this.userNickname = userNickname;
    this.vLine = vLine;
    this.viewPager = viewPager;
    this.yuanqiIdText = yuanqiIdText;
    this.zodiacText = zodiacText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes have no container to resolve against
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root by hand when asked. parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw at the end, and id keeps the
    // id that was not found.
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing, the message names
      // only the first one reached.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The barrier, cl_tab_bg, clUserInfo, collapsingToolbar and llSex are checked only for
      // presence. Each is dropped after its null check and never becomes a field.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnSet;
      AppCompatImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_tab_bg;
      ConstraintLayout clTabBg = ViewBindings.findChildViewById(rootView, id);
      if (clTabBg == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.collapsedAvatar;
      UIImageView collapsedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedAvatar == null) {
        break missingId;
      }

      id = R.id.collapsedFollowBtn;
      TextView collapsedFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (collapsedFollowBtn == null) {
        break missingId;
      }

      id = R.id.collapsedNickname;
      AppCompatTextView collapsedNickname = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNickname == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collectionNum;
      AppCompatTextView collectionNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.constellation;
      AppCompatTextView constellation = ViewBindings.findChildViewById(rootView, id);
      if (constellation == null) {
        break missingId;
      }

      id = R.id.fansNum;
      AppCompatTextView fansNum = ViewBindings.findChildViewById(rootView, id);
      if (fansNum == null) {
        break missingId;
      }

      id = R.id.followNum;
      AppCompatTextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      AppCompatImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.ic_qr;
      AppCompatImageView icQr = ViewBindings.findChildViewById(rootView, id);
      if (icQr == null) {
        break missingId;
      }

      id = R.id.ivOfficialTabBg;
      AppCompatImageView ivOfficialTabBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTabBg == null) {
        break missingId;
      }

      id = R.id.ivOfficialUserBg;
      AppCompatImageView ivOfficialUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialUserBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Checked like barrier and then discarded; a layout without llSex still fails to bind.
      id = R.id.llSex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case. The link between them
      // exists only in this lookup, so renaming the id means changing this R reference too.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // The root cast sits just above this line, so a root that is not a SmartRefreshLayout fails
      // with ClassCastException after the first 25 lookups pass, not with the missing-view error.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBioExpand;
      TextView tvBioExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvBioExpand == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      AppCompatTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tvWork;
      AppCompatTextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      UIImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBioText;
      ExpandTextView userBioText = ViewBindings.findChildViewById(rootView, id);
      if (userBioText == null) {
        break missingId;
      }

      id = R.id.userNickname;
      AppCompatTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.yuanqiIdText;
      AppCompatTextView yuanqiIdText = ViewBindings.findChildViewById(rootView, id);
      if (yuanqiIdText == null) {
        break missingId;
      }

      id = R.id.zodiacText;
      AppCompatTextView zodiacText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacText == null) {
        break missingId;
      }

      // The constructor casts rootView again, and refresh is passed separately even though it is
      // the same object.
      FragmentMeBinding binding = new FragmentMeBinding((SmartRefreshLayout) rootView, age, appBarLayout, btnBack, btnEdit,
          btnFollow, btnSet, btnShare, collapsedAvatar, collapsedFollowBtn, collapsedNickname,
          collectionNum, constellation, fansNum, followNum, genderIcon, icQr, ivOfficialTabBg,
          ivOfficialUserBg, ivSearch, magicIndicator, refresh, toolbar, tvBioExpand, tvRecord,
          tvSeriesName, tvWork, userAvatar, userBioText, userNickname, vLine, viewPager,
          yuanqiIdText, zodiacText);
      // Unlike the lookups above, plain findViewById also matches the root itself and is not
      // null-checked. An absent id assigns null here, and bind still returns the binding.
      binding.statusBarView = rootView.findViewById(R.id.statusBarView);
      binding.banner = rootView.findViewById(R.id.banner);
      binding.profileCard = rootView.findViewById(R.id.profileCard);
      return binding;
    }
    // For example, with age present and appBarLayout missing, the break leaves id =
    // R.id.appBarLayout. The message becomes the fixed prefix followed by that id's name in the
    // package:id/name form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
