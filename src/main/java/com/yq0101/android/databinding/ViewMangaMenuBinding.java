package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * Holds the views of the view_manga_menu layout (the manga reader's top bar and bottom menu).
 * collectButton, btnFollow and commentCount are other names of ivCollection, tvFollow and
 * tvCommentTotal: the same views under the names older callers use.
 */
public final class ViewMangaMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView readTvPageTip;

  @NonNull
  public final FrameLayout flBottomMenu;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView ivMangaAvatar;

  @NonNull
  public final TextView tvMangaName;

  @NonNull
  public final TextView tvPrevChapter;

  @NonNull
  public final SeekBar sCurrentSeekBarLevel;

  @NonNull
  public final TextView tvNextChapter;

  @NonNull
  public final SeekBar seekLight;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView tvFooterConfig;

  @NonNull
  public final TextView tvScrollMode;

  /**
   * Takes each view once. The alias fields are filled from the same arguments, so an alias always
   * refers to the same object as the field it mirrors.
   */
  public ViewMangaMenuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTitleBar,
      @NonNull LinearLayout titleBar,
      @NonNull ImageView ivBack,
      @NonNull TextView tvDetail,
      @NonNull ImageView ivCollection,
      @NonNull TextView tvFollow,
      @NonNull TextView readTvPageTip,
      @NonNull FrameLayout flBottomMenu,
      @NonNull LinearLayout bottomMenu,
      @NonNull ImageView ivMangaAvatar,
      @NonNull TextView tvMangaName,
      @NonNull TextView tvPrevChapter,
      @NonNull SeekBar sCurrentSeekBarLevel,
      @NonNull TextView tvNextChapter,
      @NonNull SeekBar seekLight,
      @NonNull LinearLayout llTab,
      @NonNull TextView tvCatalog,
      @NonNull TextView tvCommentTotal,
      @NonNull TextView tvFooterConfig,
      @NonNull TextView tvScrollMode) {
    this.rootView = rootView;
    this.flTitleBar = flTitleBar;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvDetail = tvDetail;
    this.ivCollection = ivCollection;
    // collectButton and ivCollection are one ImageView. A change made through either name shows on
    // both.
    this.collectButton = ivCollection;
    this.tvFollow = tvFollow;
    // btnFollow is the same TextView as tvFollow.
    this.btnFollow = tvFollow;
    this.readTvPageTip = readTvPageTip;
    this.flBottomMenu = flBottomMenu;
    this.bottomMenu = bottomMenu;
    this.ivMangaAvatar = ivMangaAvatar;
    this.tvMangaName = tvMangaName;
    this.tvPrevChapter = tvPrevChapter;
    this.sCurrentSeekBarLevel = sCurrentSeekBarLevel;
    this.tvNextChapter = tvNextChapter;
    this.seekLight = seekLight;
    this.llTab = llTab;
    this.tvCatalog = tvCatalog;
    this.tvCommentTotal = tvCommentTotal;
    // commentCount is the same TextView as tvCommentTotal.
    this.commentCount = tvCommentTotal;
    this.tvFooterConfig = tvFooterConfig;
    this.tvScrollMode = tvScrollMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMangaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMangaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand, so bind receives the layout root.
    View root = inflater.inflate(R.layout.view_manga_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMangaMenuBinding bind(@NonNull View rootView) {
    // Lookups stop at the first absent view, and the error reports only that ID.
    int id;
    missingId: {
      // Nineteen lookups in layout order. The aliases have no IDs of their own and are not looked
      // up.
      id = R.id.fl_title_bar;
      FrameLayout flTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      TextView readTvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (readTvPageTip == null) {
        break missingId;
      }

      id = R.id.fl_bottom_menu;
      FrameLayout flBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (flBottomMenu == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.iv_manga_avatar;
      ImageView ivMangaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMangaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_manga_name;
      TextView tvMangaName = ViewBindings.findChildViewById(rootView, id);
      if (tvMangaName == null) {
        break missingId;
      }

      id = R.id.tv_prev_chapter;
      TextView tvPrevChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevChapter == null) {
        break missingId;
      }

      // s_current_seek_bar_level and seek_light are both SeekBars. A swapped ID would bind the
      // wrong bar without any error.
      id = R.id.s_current_seek_bar_level;
      SeekBar sCurrentSeekBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (sCurrentSeekBarLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_chapter;
      TextView tvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvNextChapter == null) {
        break missingId;
      }

      id = R.id.seek_light;
      SeekBar seekLight = ViewBindings.findChildViewById(rootView, id);
      if (seekLight == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      // This resource ID is R.id.tvCommentTotal, in camel case, unlike the others. The layout must
      // keep exactly that name.
      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      id = R.id.tv_footer_config;
      TextView tvFooterConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterConfig == null) {
        break missingId;
      }

      id = R.id.tv_scroll_mode;
      TextView tvScrollMode = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollMode == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several neighbours share a type (TextView,
      // SeekBar, FrameLayout), so a swap here compiles and binds the wrong view. The root must be
      // a FrameLayout, or the cast throws ClassCastException.
      return new ViewMangaMenuBinding((FrameLayout) rootView, flTitleBar, titleBar, ivBack, tvDetail, ivCollection, tvFollow, readTvPageTip, flBottomMenu, bottomMenu, ivMangaAvatar, tvMangaName, tvPrevChapter, sCurrentSeekBarLevel, tvNextChapter, seekLight, llTab, tvCatalog, tvCommentTotal, tvFooterConfig, tvScrollMode);
    }
    // Reached only through a break. id holds the ID of the first absent view, and getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
