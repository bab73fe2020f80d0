/*
 * Binds the reading-settings dialog layout. inflate builds the view tree from
 * R.layout.dialog_read_setting, bind finds each required child by id, and the constructor stores
 * the results in public final fields. Lookups run in a fixed order inside a labeled block. The
 * first child that is not found stops the search and raises a NullPointerException naming its
 * resource. The root is a UILinearLayout and is stored twice, as rootView and as contentLayout.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UILinearLayout;

/**
 * Holds the view references of one inflated dialog. The constructor sets every field once, so each
 * new inflation needs a new binding.
 */
public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  public final UILinearLayout rootView;

  @NonNull
  public final Switch cb_brightness_auto;

  @NonNull
  public final Switch cb_font_default;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final UILinearLayout contentLayout;

  @NonNull
  public final ImageView iv_brightness_minus;

  @NonNull
  public final ImageView iv_brightness_plus;

  @NonNull
  public final RadioButton rb_cover;

  @NonNull
  public final RadioButton rb_none;

  @NonNull
  public final RadioButton rb_scroll;

  @NonNull
  public final RadioButton rb_simulation;

  @NonNull
  public final RadioButton rb_slide;

  @NonNull
  public final RadioGroup rg_page_mode;

  @NonNull
  public final RecyclerView rv_bg;

  @NonNull
  public final SeekBar sb_brightness;

  @NonNull
  public final TextView tv_font;

  @NonNull
  public final TextView tv_font_minus;

  @NonNull
  public final TextView tv_font_plus;

  /**
   * Filled from the view with id read_tv_category.
   */
  @NonNull
  public final AppCompatTextView tv_layout;

  /**
   * Filled from the view with id read_tv_night_mode.
   */
  @NonNull
  public final AppCompatTextView tv_line;

  @NonNull
  public final AppCompatTextView tv_setting;

  /**
   * The parameters are not in field order: both brightness image views come before contentLayout.
   * Positional callers, bind included, must follow this signature.
   */
  public DialogReadSettingBinding(@NonNull UILinearLayout rootView, @NonNull Switch cb_brightness_auto,
      @NonNull Switch cb_font_default, @NonNull ImageView iv_brightness_minus,
      @NonNull ImageView iv_brightness_plus, @NonNull UILinearLayout contentLayout,
      @NonNull RadioButton rb_cover, @NonNull RadioButton rb_none, @NonNull RadioButton rb_scroll,
      @NonNull RadioButton rb_simulation, @NonNull RadioButton rb_slide,
      @NonNull RadioGroup rg_page_mode, @NonNull RecyclerView rv_bg, @NonNull SeekBar sb_brightness,
      @NonNull TextView tv_font, @NonNull TextView tv_font_minus, @NonNull TextView tv_font_plus,
      @NonNull AppCompatTextView tv_layout, @NonNull AppCompatTextView tv_line,
      @NonNull AppCompatTextView tv_setting) {
    this.rootView = rootView;
    this.cb_brightness_auto = cb_brightness_auto;
    this.cb_font_default = cb_font_default;
    this.iv_brightness_minus = iv_brightness_minus;
    this.iv_brightness_plus = iv_brightness_plus;
    this.contentLayout = contentLayout;
    this.rb_cover = rb_cover;
    this.rb_none = rb_none;
    this.rb_scroll = rb_scroll;
    this.rb_simulation = rb_simulation;
    this.rb_slide = rb_slide;
    this.rg_page_mode = rg_page_mode;
    this.rv_bg = rv_bg;
    this.sb_brightness = sb_brightness;
    this.tv_font = tv_font;
    this.tv_font_minus = tv_font_minus;
    this.tv_font_plus = tv_font_plus;
    this.tv_layout = tv_layout;
    this.tv_line = tv_line;
    this.tv_setting = tv_setting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand afterwards, so bind receives the
    // layout's own root rather than parent. Passing parent still lets the inflater build layout
    // params suited to it.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the child that was
    // missing.
    int id;
    // Each successful lookup falls through to the next one. A null result breaks out of this block
    // to the throw below and skips the constructor. For example, if read_setting_rb_none is
    // absent, id still holds R.id.read_setting_rb_none when the block is left.
    missingId: {
      id = R.id.read_setting_cb_brightness_auto;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      Switch cb_brightness_auto = ViewBindings.findChildViewById(rootView, id);
      if (cb_brightness_auto == null) {
        break missingId;
      }

      id = R.id.read_setting_cb_font_default;
      Switch cb_font_default = ViewBindings.findChildViewById(rootView, id);
      if (cb_font_default == null) {
        break missingId;
      }

      id = R.id.read_setting_iv_brightness_minus;
      ImageView iv_brightness_minus = ViewBindings.findChildViewById(rootView, id);
      if (iv_brightness_minus == null) {
        break missingId;
      }

      id = R.id.read_setting_iv_brightness_plus;
      ImageView iv_brightness_plus = ViewBindings.findChildViewById(rootView, id);
      if (iv_brightness_plus == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a UILinearLayout throws
      // ClassCastException before the remaining lookups.
      UILinearLayout contentLayout = (UILinearLayout) rootView;

      id = R.id.read_setting_rb_cover;
      RadioButton rb_cover = ViewBindings.findChildViewById(rootView, id);
      if (rb_cover == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_none;
      RadioButton rb_none = ViewBindings.findChildViewById(rootView, id);
      if (rb_none == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_scroll;
      RadioButton rb_scroll = ViewBindings.findChildViewById(rootView, id);
      if (rb_scroll == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_simulation;
      RadioButton rb_simulation = ViewBindings.findChildViewById(rootView, id);
      if (rb_simulation == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_slide;
      RadioButton rb_slide = ViewBindings.findChildViewById(rootView, id);
      if (rb_slide == null) {
        break missingId;
      }

      id = R.id.read_setting_rg_page_mode;
      RadioGroup rg_page_mode = ViewBindings.findChildViewById(rootView, id);
      if (rg_page_mode == null) {
        break missingId;
      }

      id = R.id.read_setting_rv_bg;
      RecyclerView rv_bg = ViewBindings.findChildViewById(rootView, id);
      if (rv_bg == null) {
        break missingId;
      }

      id = R.id.read_setting_sb_brightness;
      SeekBar sb_brightness = ViewBindings.findChildViewById(rootView, id);
      if (sb_brightness == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font;
      TextView tv_font = ViewBindings.findChildViewById(rootView, id);
      if (tv_font == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_minus;
      TextView tv_font_minus = ViewBindings.findChildViewById(rootView, id);
      if (tv_font_minus == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_plus;
      TextView tv_font_plus = ViewBindings.findChildViewById(rootView, id);
      if (tv_font_plus == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      AppCompatTextView tv_layout = ViewBindings.findChildViewById(rootView, id);
      if (tv_layout == null) {
        break missingId;
      }

      id = R.id.read_tv_night_mode;
      AppCompatTextView tv_line = ViewBindings.findChildViewById(rootView, id);
      if (tv_line == null) {
        break missingId;
      }

      id = R.id.read_tv_setting;
      AppCompatTextView tv_setting = ViewBindings.findChildViewById(rootView, id);
      if (tv_setting == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups have found their views.
      return new DialogReadSettingBinding((UILinearLayout) rootView, cb_brightness_auto,
          cb_font_default, iv_brightness_minus, iv_brightness_plus, contentLayout, rb_cover,
          rb_none, rb_scroll, rb_simulation, rb_slide, rg_page_mode, rv_bg, sb_brightness, tv_font,
          tv_font_minus, tv_font_plus, tv_layout, tv_line, tv_setting);
    }
    // getResourceName gives a name of the form package:id/read_setting_rb_none, so the message
    // names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
