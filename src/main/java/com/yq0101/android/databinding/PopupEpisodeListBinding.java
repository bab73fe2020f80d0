/*
 * Gives typed access to the popup_episode_list layout under a ConstraintLayout root: an order
 * CheckBox, two UIImageViews, a MagicIndicator, three AppCompatTextViews, a viewLine view and a
 * ViewPager2. Callers get it from an inflate overload or by calling bind on an existing root. bind
 * walks the ids in a fixed order and builds the instance only when each lookup returns a view. The
 * root is exposed twice, as rootView and rootLayout. Some field names differ from their ids, so
 * match by id when editing the layout.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class PopupEpisodeListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOrder;

  @NonNull
  public final UIImageView ivHead;

  @NonNull
  public final UIImageView ivNovelCover;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The same object as rootView; bind fills it from the root itself rather than through an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound from the snake_case id tv_mune, while the neighbouring ids are camelCase.
   */
  @NonNull
  public final AppCompatTextView tvMune;

  @NonNull
  public final AppCompatTextView tvNovelAuthor;

  @NonNull
  public final AppCompatTextView tvNovelTitle;

  @NonNull
  public final View viewLine;

  /**
   * Bound from the id viewPager2, not viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * All eleven references are stored unchecked; only bind verifies that they were found.
   */
  public PopupEpisodeListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbOrder,
      @NonNull UIImageView ivHead, @NonNull UIImageView ivNovelCover,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvMune, @NonNull AppCompatTextView tvNovelAuthor,
      @NonNull AppCompatTextView tvNovelTitle, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cbOrder = cbOrder;
    this.ivHead = ivHead;
    this.ivNovelCover = ivNovelCover;
    this.magicIndicator = magicIndicator;
    this.rootLayout = rootLayout;
    this.tvMune = tvMune;
    this.tvNovelAuthor = tvNovelAuthor;
    this.tvNovelTitle = tvNovelTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEpisodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEpisodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that parent only supplies layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_episode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEpisodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbOrder;
      CheckBox cbOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbOrder == null) {
        break missingId;
      }

      id = R.id.ivHead;
      UIImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivNovelCover;
      UIImageView ivNovelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelCover == null) {
        break missingId;
      }

      id = R.id.llNovelInfo;
      ConstraintLayout llNovelInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNovelInfo == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. This step can never trigger the
      // missing-id exit, but a root of another type throws ClassCastException here, before the
      // later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_mune;
      AppCompatTextView tvMune = ViewBindings.findChildViewById(rootView, id);
      if (tvMune == null) {
        break missingId;
      }

      id = R.id.tvNovelAuthor;
      AppCompatTextView tvNovelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelAuthor == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      AppCompatTextView tvNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupEpisodeListBinding((ConstraintLayout) rootView, cbOrder, ivHead, ivNovelCover,
          magicIndicator, rootLayout, tvMune, tvNovelAuthor, tvNovelTitle, viewLine, viewPager);
    }
    // id holds the last value assigned before the break. For example, a missing tvNovelAuthor is
    // the id reported even if viewLine and viewPager2 are also absent, since those lookups never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
