/*
 * Binds item_ip_vertical, a ConstraintLayout item with a cover, title, series name, and a
 * popularity block of a Group, a value text and a background view. inflate creates the view and
 * calls bind. bind resolves seven child ids in order and throws on the first one absent.
 * contentLayout is taken from the root itself rather than from a lookup.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class ItemIpVerticalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UIImageView cover;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than finding a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group popularityGroup;

  @NonNull
  public final AppCompatTextView popularityValue;

  @NonNull
  public final View popularityBg;

  @NonNull
  public final AppCompatTextView seriesName;

  @NonNull
  public final AppCompatTextView title;

  public ItemIpVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group popularityGroup, @NonNull UIImageView cover,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView popularityValue,
      @NonNull AppCompatTextView seriesName, @NonNull View popularityBg) {
    this.rootView = rootView;
    this.popularityGroup = popularityGroup;
    this.cover = cover;
    this.contentLayout = contentLayout;
    this.title = title;
    this.popularityValue = popularityValue;
    this.seriesName = seriesName;
    this.popularityBg = popularityBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is explicit and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ip_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.g_popularity_view;
      Group popularityGroup = ViewBindings.findChildViewById(rootView, id);
      if (popularityGroup == null) {
        break missingId;
      }

      id = R.id.imgCover;
      UIImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step can never raise the missing-view
      // exception; a non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPopularityValue;
      AppCompatTextView popularityValue = ViewBindings.findChildViewById(rootView, id);
      if (popularityValue == null) {
        break missingId;
      }

      // tvPopularityValueKey is required for bind to succeed, but it is not stored in any field.
      id = R.id.tvPopularityValueKey;
      AppCompatTextView popularityValueKey = ViewBindings.findChildViewById(rootView, id);
      if (popularityValueKey == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      AppCompatTextView seriesName = ViewBindings.findChildViewById(rootView, id);
      if (seriesName == null) {
        break missingId;
      }

      id = R.id.view_popularity_bg;
      View popularityBg = ViewBindings.findChildViewById(rootView, id);
      if (popularityBg == null) {
        break missingId;
      }

      // Arguments must follow the constructor signature: popularityGroup, cover, contentLayout,
      // title, popularityValue, seriesName, popularityBg.
      return new ItemIpVerticalBinding((ConstraintLayout) rootView, popularityGroup, cover,
          contentLayout, title, popularityValue, seriesName, popularityBg);
    }
    // For example, if every lookup succeeds up to tvSeriesName and that one fails, id is
    // R.id.tvSeriesName and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
