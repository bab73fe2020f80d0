/*
 * Wraps the fragment_gallery_viewpager layout and gives callers typed references to a
 * MagicIndicator tab strip, a NestedViewPager2, filter and merge text views, a Group over the
 * merge controls and several plain views. The inflate overloads create the tree and then delegate
 * to bind. bind checks eight child ids in a fixed order and throws on the first one missing. It
 * casts the root partway through, so the order of checks decides which error a broken layout
 * produces.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ui.widget.NestedViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGalleryViewpagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the gMergeView id. As a ConstraintLayout Group, its visibility is applied to all
   * views it references, so the merge controls can be shown or hidden together.
   */
  @NonNull
  public final Group mergeGroup;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvFilter;

  /**
   * Despite its tv prefix, this is typed as a plain View. It is not guaranteed to be a TextView,
   * so only View methods should be used on it.
   */
  @NonNull
  public final View tvFilterDot;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final View vBg;

  /**
   * view6 and vBg are plain Views with no text or image type, found by id like the rest.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final NestedViewPager2 viewPager;

  public FragmentGalleryViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group mergeGroup, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvFilter, @NonNull View tvFilterDot, @NonNull TextView tvMerge,
      @NonNull View vBg, @NonNull View view6, @NonNull NestedViewPager2 viewPager) {
    this.rootView = rootView;
    this.mergeGroup = mergeGroup;
    this.magicIndicator = magicIndicator;
    this.tvFilter = tvFilter;
    this.tvFilterDot = tvFilterDot;
    this.tvMerge = tvMerge;
    this.vBg = vBg;
    this.view6 = view6;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only supplies layout params. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.fragment_gallery_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryViewpagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gMergeView;
      Group gMergeView = ViewBindings.findChildViewById(rootView, id);
      if (gMergeView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The cast happens after the first two lookups but before the rest. If the root is not a
      // ConstraintLayout, a ClassCastException is thrown even when a later id such as tvFilter is
      // also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterDot;
      View tvFilterDot = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterDot == null) {
        break missingId;
      }

      id = R.id.tvMerge;
      TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
      if (tvMerge == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // NestedViewPager2 is the project's own class, and the unchecked lookup requires the view at
      // view_pager to be an instance of it.
      NestedViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All eight lookups have succeeded here, and the root was already cast above, so this
      // constructor call cannot fail.
      return new FragmentGalleryViewpagerBinding(root, gMergeView,
          magicIndicator, tvFilter, tvFilterDot, tvMerge, vBg, view6, viewPager);
    }
    // For example, if magic_indicator is absent, id is R.id.magic_indicator and the root cast is
    // never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
