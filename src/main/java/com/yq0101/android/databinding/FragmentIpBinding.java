/*
 * Gives typed access to the views of the fragment_ip layout, whose root is a PageRefreshLayout.
 * Either inflate overload builds the view tree and hands its root to bind, or a caller passes an
 * already inflated root to bind directly. bind looks children up by id in a fixed order and either
 * builds the binding or throws on the first id it cannot find. The root serves as both rootView
 * and refreshLayout, so those two fields refer to one object, and every field is final and set
 * once in the constructor.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;
import com.yq0101.android.ui.widget.NestedViewPager2;
import com.yq0101.android.ui.widget.recyclertablayout.RecyclerTabLayout;

public final class FragmentIpBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind casts the root to PageRefreshLayout, so the layout's top
   * element must be of that type.
   */
  @NonNull
  public final PageRefreshLayout rootView;

  /**
   * Comes from R.id.ivIpDet; each icon field is filled from an id whose name differs from the
   * field name, for example ipWorkIcon from R.id.ivIpWork, so map fields to the layout through
   * bind rather than by name.
   */
  @NonNull
  public final AppCompatImageView ipDetailIcon;

  @NonNull
  public final AppCompatImageView ipFragmentsIcon;

  @NonNull
  public final AppCompatImageView ipNubIcon;

  @NonNull
  public final AppCompatImageView ipPicLibIcon;

  @NonNull
  public final AppCompatImageView ipSelIcon;

  @NonNull
  public final AppCompatImageView ipSelNameIcon;

  @NonNull
  public final AppCompatImageView ipShopIcon;

  @NonNull
  public final AppCompatImageView ipTopicIcon;

  @NonNull
  public final AppCompatImageView ipWorkIcon;

  @NonNull
  public final RecyclerTabLayout recyclerTabLayout;

  /**
   * Set in bind from the root itself rather than from a child lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final NestedViewPager2 viewPager;

  /**
   * Does no checks of its own; bind passes only views its lookups returned, so on that path each
   * argument is non-null.
   */
  public FragmentIpBinding(@NonNull PageRefreshLayout rootView,
      @NonNull AppCompatImageView ipDetailIcon, @NonNull AppCompatImageView ipFragmentsIcon,
      @NonNull AppCompatImageView ipNubIcon, @NonNull AppCompatImageView ipPicLibIcon,
      @NonNull AppCompatImageView ipSelIcon, @NonNull AppCompatImageView ipSelNameIcon,
      @NonNull AppCompatImageView ipShopIcon, @NonNull AppCompatImageView ipTopicIcon,
      @NonNull AppCompatImageView ipWorkIcon, @NonNull RecyclerTabLayout recyclerTabLayout,
      @NonNull PageRefreshLayout refreshLayout, @NonNull NestedViewPager2 viewPager) {
    this.rootView = rootView;
    this.ipDetailIcon = ipDetailIcon;
    this.ipFragmentsIcon = ipFragmentsIcon;
    this.ipNubIcon = ipNubIcon;
    this.ipPicLibIcon = ipPicLibIcon;
    this.ipSelIcon = ipSelIcon;
    this.ipSelNameIcon = ipSelNameIcon;
    this.ipShopIcon = ipShopIcon;
    this.ipTopicIcon = ipTopicIcon;
    this.ipWorkIcon = ipWorkIcon;
    this.recyclerTabLayout = recyclerTabLayout;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so inflate returns the layout's own
    // root rather than parent; parent only supplies layout params, and attaching is the next step,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id still holding the lookup that failed, and reaching the
    // return means all lookups succeeded; for example, if ivIp, ivIpDet and ivIpFragments are
    // found but ivIpName is not, id stays R.id.ivIpName and the message below names that entry.
    missingId: {
      id = R.id.ivIp;
      AppCompatImageView ivIp = ViewBindings.findChildViewById(rootView, id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.ivIpDet;
      AppCompatImageView ivIpDet = ViewBindings.findChildViewById(rootView, id);
      if (ivIpDet == null) {
        break missingId;
      }

      id = R.id.ivIpFragments;
      AppCompatImageView ivIpFragments = ViewBindings.findChildViewById(rootView, id);
      if (ivIpFragments == null) {
        break missingId;
      }

      id = R.id.ivIpName;
      AppCompatImageView ivIpName = ViewBindings.findChildViewById(rootView, id);
      if (ivIpName == null) {
        break missingId;
      }

      id = R.id.ivIpNub;
      AppCompatImageView ivIpNub = ViewBindings.findChildViewById(rootView, id);
      if (ivIpNub == null) {
        break missingId;
      }

      id = R.id.ivIpPicLib;
      AppCompatImageView ivIpPicLib = ViewBindings.findChildViewById(rootView, id);
      if (ivIpPicLib == null) {
        break missingId;
      }

      id = R.id.ivIpSel;
      AppCompatImageView ivIpSel = ViewBindings.findChildViewById(rootView, id);
      if (ivIpSel == null) {
        break missingId;
      }

      id = R.id.ivIpSelName;
      AppCompatImageView ivIpSelName = ViewBindings.findChildViewById(rootView, id);
      if (ivIpSelName == null) {
        break missingId;
      }

      id = R.id.ivIpShop;
      AppCompatImageView ivIpShop = ViewBindings.findChildViewById(rootView, id);
      if (ivIpShop == null) {
        break missingId;
      }

      id = R.id.ivIpTopic;
      AppCompatImageView ivIpTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivIpTopic == null) {
        break missingId;
      }

      id = R.id.ivIpWork;
      AppCompatImageView ivIpWork = ViewBindings.findChildViewById(rootView, id);
      if (ivIpWork == null) {
        break missingId;
      }

      id = R.id.recyclerTabLayout;
      RecyclerTabLayout recyclerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTabLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot take the missing-view path; a root of another
      // type throws ClassCastException here instead.
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      id = R.id.tvInteractionVolume;
      AppCompatTextView tvInteractionVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionVolume == null) {
        break missingId;
      }

      id = R.id.tvInteractionVolumeKey;
      AppCompatTextView tvInteractionVolumeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionVolumeKey == null) {
        break missingId;
      }

      id = R.id.tvPopularityValue;
      AppCompatTextView tvPopularityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValue == null) {
        break missingId;
      }

      id = R.id.tvPopularityValueKey;
      AppCompatTextView tvPopularityValueKey = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityValueKey == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NestedViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; nine of them share the
      // AppCompatImageView type, so a swap still compiles but puts a view in the wrong field.
      return new FragmentIpBinding((PageRefreshLayout) rootView, ivIpDet, ivIpFragments,
          ivIpNub, ivIpPicLib, ivIpSel, ivIpSelName, ivIpShop, ivIpTopic, ivIpWork,
          recyclerTabLayout, refreshLayout, viewPager);
    }
    // getResourceName gives the full "package:type/entry" form, so the message identifies the
    // missing id exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
