/*
 * Binds item_video_setting, a LinearLayout root with a selection icon and a text view, in two
 * ways. bind, which both inflate overloads call, looks up both children with ViewBindings and
 * throws if either is missing. The one-argument constructor takes a root that is already a
 * LinearLayout and finds the children with findViewById. Both ways end in the three-argument
 * constructor, which stores the views.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * Binding for R.layout.item_video_setting: the LinearLayout root and its two children.
 */
public final class ItemVideoSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvSettingText;

  /** Looks the children up again under [rootView]. */
  public ItemVideoSettingBinding(@NonNull LinearLayout rootView) {
    // Unlike bind, this path does not throw when an id is absent: findViewById returns null, and
    // that null is stored in the field.
    this(rootView, rootView.findViewById(R.id.iv_selected),
        rootView.findViewById(R.id.tv_setting_text));
  }

  public ItemVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelected, @NonNull AppCompatTextView tvSettingText) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvSettingText = tvSettingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent; with attachToParent true, addView is called on
    // parent, so it must be non-null.
    View root = inflater.inflate(R.layout.item_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children exist.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_setting_text;
      AppCompatTextView tvSettingText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingText == null) {
        break missingId;
      }

      return new ItemVideoSettingBinding(rootLinearLayout, ivSelected, tvSettingText);
    }
    // id is iv_selected when the icon is missing, or tv_setting_text when only the text view is
    // missing. The icon is checked first, so when both are absent only iv_selected is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
