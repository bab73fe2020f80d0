/*
 * Binds the custom video player layout, a ConstraintLayout holding the play surface, seek and time
 * texts, top bar, action icons, groups and chapter views. inflate builds the tree without
 * attaching and hands it to bind. bind looks up 34 child IDs in a fixed order and stops at the
 * first absent one with an error naming it. Of these, 26 are stored in fields for callers, and the
 * other 8 are checked for presence only. The constructor just stores what bind found, so going
 * through bind is what ensures every field is non-null.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.android.ui.widget.CustomSeekBar;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class LayoutCustomVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView current;

  /**
   * Like the other Group fields, this is a ConstraintLayout helper that references sibling views,
   * so changing its visibility changes theirs too.
   */
  @NonNull
  public final Group gHengpingshowViow;

  @NonNull
  public final Group gWatchAFilm;

  @NonNull
  public final Group group;

  @NonNull
  public final UITextView hengping;

  @NonNull
  public final UIImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivFullscreen;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView jishu;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout linNoPlay;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView tvAiTips;

  @NonNull
  public final AppCompatTextView tvChapter;

  /**
   * Typed as plain View, so only View methods are available without a cast; vBg and vGap are the
   * same.
   */
  @NonNull
  public final View tvChapterSpace;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final AppCompatTextView tvSeekTime;

  @NonNull
  public final AppCompatTextView tvSet;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vGap;

  /**
   * Stores each argument unchanged and does no checking of its own. bind is the caller that
   * ensures all 27 are non-null and of the declared types.
   */
  public LayoutCustomVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView current, @NonNull Group gHengpingshowViow,
      @NonNull Group gWatchAFilm, @NonNull Group group, @NonNull UITextView hengping,
      @NonNull UIImageView ivAvatar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCollection, @NonNull ImageView ivFollow,
      @NonNull AppCompatImageView ivFullscreen, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView jishu,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout linNoPlay, @NonNull LinearLayout llTab,
      @NonNull FrameLayout surfaceContainer, @NonNull AppCompatTextView total,
      @NonNull AppCompatTextView tvAiTips, @NonNull AppCompatTextView tvChapter,
      @NonNull View tvChapterSpace, @NonNull TextView tvCommentTotal,
      @NonNull AppCompatTextView tvSeekTime, @NonNull AppCompatTextView tvSet,
      @NonNull View vBg, @NonNull View vGap) {
    this.rootView = rootView;
    this.current = current;
    this.gHengpingshowViow = gHengpingshowViow;
    this.gWatchAFilm = gWatchAFilm;
    this.group = group;
    this.hengping = hengping;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCollection = ivCollection;
    this.ivFollow = ivFollow;
    this.ivFullscreen = ivFullscreen;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.jishu = jishu;
    this.layoutTop = layoutTop;
    this.linNoPlay = linNoPlay;
    this.llTab = llTab;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.tvAiTips = tvAiTips;
    this.tvChapter = tvChapter;
    this.tvChapterSpace = tvChapterSpace;
    this.tvCommentTotal = tvCommentTotal;
    this.tvSeekTime = tvSeekTime;
    this.tvSet = tvSet;
    this.vBg = vBg;
    this.vGap = vGap;
  }

  /**
   * Returns the ConstraintLayout root, which the caller adds to a hierarchy when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters have nothing to be generated against;
    // use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches. The flag is honoured by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a break leaves the block, it identifies the missing
    // view for the error message.
    int id;
    missingId: {
      // back is required but not kept: bind fails if it is absent, yet the binding offers no field
      // for it.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Checked for presence only, like back.
      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that isn't a ConstraintLayout passes
      // them and only then fails with ClassCastException. If back is missing, the missing-ID error
      // comes first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.current;
      AppCompatTextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.gHengpingshowViow;
      // The found view is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException instead of breaking to the error.
      Group gHengpingshowViow = ViewBindings.findChildViewById(rootView, id);
      if (gHengpingshowViow == null) {
        break missingId;
      }

      id = R.id.gWatchAFilm;
      Group gWatchAFilm = ViewBindings.findChildViewById(rootView, id);
      if (gWatchAFilm == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.hengping;
      // The found view must be of this class, and of UIImageView for ivAvatar below; any other
      // class fails the assignment.
      UITextView hengping = ViewBindings.findChildViewById(rootView, id);
      if (hengping == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Layout IDs with underscores map to camelCase locals and fields: iv_avatar becomes
      // ivAvatar, and iv_share and surface_container follow the same rule.
      UIImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      AppCompatImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.jishu;
      AppCompatTextView jishu = ViewBindings.findChildViewById(rootView, id);
      if (jishu == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linNoPlay;
      LinearLayout linNoPlay = ViewBindings.findChildViewById(rootView, id);
      if (linNoPlay == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // loading, progress, start and thumb are further presence-only checks; none of them reaches
      // the constructor.
      id = R.id.loading;
      ENDownloadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      // CustomSeekBar is the app's own widget class; here it only has to exist under this ID.
      CustomSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvAiTips;
      AppCompatTextView tvAiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTips == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      AppCompatTextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvChapterSpace;
      View tvChapterSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterSpace == null) {
        break missingId;
      }

      id = R.id.tvCommentTotal;
      TextView tvCommentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTotal == null) {
        break missingId;
      }

      // tvNot, and tvXg below, are also checked but not stored.
      id = R.id.tvNot;
      AppCompatTextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tvSeekTime;
      AppCompatTextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTime == null) {
        break missingId;
      }

      id = R.id.tvSet;
      AppCompatTextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvXg;
      AppCompatTextView tvXg = ViewBindings.findChildViewById(rootView, id);
      if (tvXg == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.vGap;
      View vGap = ViewBindings.findChildViewById(rootView, id);
      if (vGap == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed. Arguments are positional, so their order must
      // match the constructor's parameters. Swapping two views of the same type, such as total and
      // tvAiTips, would compile but bind the wrong views.
      return new LayoutCustomVideoPlayerBinding(constraintLayout, current, gHengpingshowViow,
          gWatchAFilm, group, hengping, ivAvatar, ivClose, ivCollection, ivFollow, ivFullscreen,
          ivPlay, ivShare, jishu, layoutTop, linNoPlay, llTab, surfaceContainer, total, tvAiTips,
          tvChapter, tvChapterSpace, tvCommentTotal, tvSeekTime, tvSet, vBg, vGap);
    }
    // For example, if tvSet is absent, id was last set to R.id.tvSet, so the message ends with
    // that ID's resource name. getResourceName throws Resources.NotFoundException for an ID with
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
