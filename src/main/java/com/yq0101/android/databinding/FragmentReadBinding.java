/*
 * Binds the fragment_read layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind checks 26 child ids in a fixed order and throws on the first one absent; otherwise
 * it returns an instance holding 24 of those views plus the RelativeLayout root. The read_cover
 * child is wrapped in its own ReadCoverLatoutBinding instead of being stored as a plain view. All
 * fields are final and set once in the constructor, and getRoot returns the root that bind
 * received.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yq0101.android.R;
import com.yq0101.android.ireader.widget.page.PageView;
import com.yq0101.android.ui.widget.SwipeInterceptLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class FragmentReadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final SwipeInterceptLayout cChapterView;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppBarLayout readAblTopMenu;

  /**
   * Holds the nested binding built from the read_cover child during bind, not the child view
   * itself.
   */
  @NonNull
  public final ReadCoverLatoutBinding readCover;

  @NonNull
  public final LinearLayout readLlBottomMenu;

  @NonNull
  public final PageView readPvPage;

  @NonNull
  public final SeekBar readSbChapterProgress;

  @NonNull
  public final AppCompatTextView readTvCategory;

  @NonNull
  public final AppCompatTextView readTvNextChapter;

  @NonNull
  public final AppCompatTextView readTvNightMode;

  @NonNull
  public final UITextView readTvPageTip;

  @NonNull
  public final AppCompatTextView readTvPreChapter;

  @NonNull
  public final AppCompatTextView readTvSetting;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvCommentTotal;

  /**
   * Stores each argument as given, with no checks. bind is the path that ensures every view was
   * found first, so callers of this constructor take on that duty.
   */
  public FragmentReadBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView back,
      @NonNull TextView btnFollow, @NonNull SwipeInterceptLayout cChapterView,
      @NonNull UIImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivCollection, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llBottomTab, @NonNull ProgressBar pbLoading,
      @NonNull AppBarLayout readAblTopMenu, @NonNull ReadCoverLatoutBinding readCover,
      @NonNull LinearLayout readLlBottomMenu, @NonNull PageView readPvPage,
      @NonNull SeekBar readSbChapterProgress, @NonNull AppCompatTextView readTvCategory,
      @NonNull AppCompatTextView readTvNextChapter, @NonNull AppCompatTextView readTvNightMode,
      @NonNull UITextView readTvPageTip, @NonNull AppCompatTextView readTvPreChapter,
      @NonNull AppCompatTextView readTvSetting, @NonNull RecyclerView rv,
      @NonNull AppCompatTextView tvAuthor, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvCommentTotal) {
    this.rootView = rootView;
    this.back = back;
    this.btnFollow = btnFollow;
    this.cChapterView = cChapterView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivShare = ivShare;
    this.llBottomTab = llBottomTab;
    this.pbLoading = pbLoading;
    this.readAblTopMenu = readAblTopMenu;
    this.readCover = readCover;
    this.readLlBottomMenu = readLlBottomMenu;
    this.readPvPage = readPvPage;
    this.readSbChapterProgress = readSbChapterProgress;
    this.readTvCategory = readTvCategory;
    this.readTvNextChapter = readTvNextChapter;
    this.readTvNightMode = readTvNightMode;
    this.readTvPageTip = readTvPageTip;
    this.readTvPreChapter = readTvPreChapter;
    this.readTvSetting = readTvSetting;
    this.rv = rv;
    this.tvAuthor = tvAuthor;
    this.tvChapterTitle = tvChapterTitle;
    this.tvCommentTotal = tvCommentTotal;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and there is nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so the parent only supplies layout params and
    // addView below does the attaching. A null parent with attachToParent true fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on break id names the view that failed. For
      // example, if back and btn_follow are found but cChapterView is not, the block exits with id
      // = R.id.cChapterView and the views after it are never looked up.
      id = R.id.back;
      // findChildViewById is generic, so each assignment casts the found view. A view of another
      // class under this id throws ClassCastException here rather than yielding null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.cChapterView;
      SwipeInterceptLayout cChapterView = ViewBindings.findChildViewById(rootView, id);
      if (cChapterView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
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

      // layout_top must be present for bind to succeed, yet no field keeps it.
      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.llBottomTab;
      LinearLayout llBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTab == null) {
        break missingId;
      }

      // Like layout_top, llTab is required but not stored in the binding.
      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      AppBarLayout readAblTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (readAblTopMenu == null) {
        break missingId;
      }

      id = R.id.read_cover;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View readCover = ViewBindings.findChildViewById(rootView, id);
      if (readCover == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked. Any exception it throws
      // therefore surfaces ahead of a missing read_ll_bottom_menu or any later view.
      ReadCoverLatoutBinding binding_readCover = ReadCoverLatoutBinding.bind(readCover);

      id = R.id.read_ll_bottom_menu;
      LinearLayout readLlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (readLlBottomMenu == null) {
        break missingId;
      }

      id = R.id.read_pv_page;
      PageView readPvPage = ViewBindings.findChildViewById(rootView, id);
      if (readPvPage == null) {
        break missingId;
      }

      id = R.id.read_sb_chapter_progress;
      SeekBar readSbChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (readSbChapterProgress == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      AppCompatTextView readTvCategory = ViewBindings.findChildViewById(rootView, id);
      if (readTvCategory == null) {
        break missingId;
      }

      id = R.id.read_tv_next_chapter;
      AppCompatTextView readTvNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (readTvNextChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_night_mode;
      AppCompatTextView readTvNightMode = ViewBindings.findChildViewById(rootView, id);
      if (readTvNightMode == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      UITextView readTvPageTip = ViewBindings.findChildViewById(rootView, id);
      if (readTvPageTip == null) {
        break missingId;
      }

      id = R.id.read_tv_pre_chapter;
      AppCompatTextView readTvPreChapter = ViewBindings.findChildViewById(rootView, id);
      if (readTvPreChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_setting;
      AppCompatTextView readTvSetting = ViewBindings.findChildViewById(rootView, id);
      if (readTvSetting == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Many share a type
      // (AppCompatTextView, TextView, LinearLayout), so swapping two of them would still compile
      // and quietly bind the wrong views. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentReadBinding((RelativeLayout) rootView, back, btnFollow, cChapterView,
          ivAvatar, ivBack, ivCollection, ivShare, llBottomTab, pbLoading, readAblTopMenu,
          binding_readCover, readLlBottomMenu, readPvPage, readSbChapterProgress, readTvCategory,
          readTvNextChapter, readTvNightMode, readTvPageTip, readTvPreChapter, readTvSetting, rv,
          tvAuthor, tvChapterTitle, tvCommentTotal);
    }
    // getResourceName turns the failing id into its full name, such as <package>:id/cChapterView,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only way bind ends without returning a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
