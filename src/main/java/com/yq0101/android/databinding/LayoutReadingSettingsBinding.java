/*
 * Binds the reading settings panel: inflate builds layout_reading_settings, and bind looks up
 * eleven children in a fixed order, stopping at the first missing one, then passes them all with
 * the LinearLayout root to the full constructor. The resulting fields give direct access to the
 * font size buttons and label, the five page mode buttons, the background color list, the
 * brightness seek bar and the night mode switch. A shorter constructor fills the same fields by
 * plain findViewById on an already built root instead.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * 阅读设置
 */
public final class LayoutReadingSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field is a view found somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnDecreaseFontSize;

  @NonNull
  public final AppCompatTextView btnIncreaseFontSize;

  /**
   * The five page mode fields are separate views with no grouping here, so any exclusive selection
   * among them has to be kept by the caller.
   */
  @NonNull
  public final AppCompatTextView btnPageModeCover;

  @NonNull
  public final AppCompatTextView btnPageModeNone;

  @NonNull
  public final AppCompatTextView btnPageModeScroll;

  @NonNull
  public final AppCompatTextView btnPageModeSimulation;

  @NonNull
  public final AppCompatTextView btnPageModeSlide;

  /**
   * Only the RecyclerView is bound; this binding sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rvBackgroundColors;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SwitchCompat switchNightMode;

  @NonNull
  public final AppCompatTextView tvFontSize;

  /**
   * findViewById returns null for an id it cannot find, and that null is stored as is; bind is the
   * path that throws on a missing view instead.
   */
  public LayoutReadingSettingsBinding(@NonNull LinearLayout rootView) {
    // Looks the child views up under the root.
    this(rootView,
        rootView.findViewById(R.id.btnDecreaseFontSize),
        rootView.findViewById(R.id.btnIncreaseFontSize),
        rootView.findViewById(R.id.btnPageModeCover),
        rootView.findViewById(R.id.btnPageModeNone),
        rootView.findViewById(R.id.btnPageModeScroll),
        rootView.findViewById(R.id.btnPageModeSimulation),
        rootView.findViewById(R.id.btnPageModeSlide),
        rootView.findViewById(R.id.rvBackgroundColors),
        rootView.findViewById(R.id.seekBarBrightness),
        rootView.findViewById(R.id.switchNightMode),
        rootView.findViewById(R.id.tvFontSize));
  }

  /**
   * Stores the views as given with no checks; both bind and the one-argument constructor end up
   * here.
   */
  public LayoutReadingSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnDecreaseFontSize,
      @NonNull AppCompatTextView btnIncreaseFontSize,
      @NonNull AppCompatTextView btnPageModeCover,
      @NonNull AppCompatTextView btnPageModeNone,
      @NonNull AppCompatTextView btnPageModeScroll,
      @NonNull AppCompatTextView btnPageModeSimulation,
      @NonNull AppCompatTextView btnPageModeSlide,
      @NonNull RecyclerView rvBackgroundColors,
      @NonNull SeekBar seekBarBrightness,
      @NonNull SwitchCompat switchNightMode,
      @NonNull AppCompatTextView tvFontSize) {
    this.rootView = rootView;
    this.btnDecreaseFontSize = btnDecreaseFontSize;
    this.btnIncreaseFontSize = btnIncreaseFontSize;
    this.btnPageModeCover = btnPageModeCover;
    this.btnPageModeNone = btnPageModeNone;
    this.btnPageModeScroll = btnPageModeScroll;
    this.btnPageModeSimulation = btnPageModeSimulation;
    this.btnPageModeSlide = btnPageModeSlide;
    this.rvBackgroundColors = rvBackgroundColors;
    this.seekBarBrightness = seekBarBrightness;
    this.switchNightMode = switchNightMode;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root stays detached until the optional
    // addView below.
    View root = inflater.inflate(R.layout.layout_reading_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several are missing: with both
    // btnPageModeCover and tvFontSize absent, the block breaks at btnPageModeCover and only that
    // name appears in the exception.
    missingId: {
      id = R.id.btnDecreaseFontSize;
      // ViewBindings.findChildViewById searches the descendants of the root rather than the root
      // itself, so these views may sit at any depth below it.
      AppCompatTextView btnDecreaseFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseFontSize == null) {
        break missingId;
      }

      id = R.id.btnIncreaseFontSize;
      AppCompatTextView btnIncreaseFontSize = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseFontSize == null) {
        break missingId;
      }

      id = R.id.btnPageModeCover;
      AppCompatTextView btnPageModeCover = ViewBindings.findChildViewById(rootView, id);
      if (btnPageModeCover == null) {
        break missingId;
      }

      id = R.id.btnPageModeNone;
      AppCompatTextView btnPageModeNone = ViewBindings.findChildViewById(rootView, id);
      if (btnPageModeNone == null) {
        break missingId;
      }

      id = R.id.btnPageModeScroll;
      AppCompatTextView btnPageModeScroll = ViewBindings.findChildViewById(rootView, id);
      if (btnPageModeScroll == null) {
        break missingId;
      }

      id = R.id.btnPageModeSimulation;
      AppCompatTextView btnPageModeSimulation = ViewBindings.findChildViewById(rootView, id);
      if (btnPageModeSimulation == null) {
        break missingId;
      }

      id = R.id.btnPageModeSlide;
      AppCompatTextView btnPageModeSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnPageModeSlide == null) {
        break missingId;
      }

      id = R.id.rvBackgroundColors;
      RecyclerView rvBackgroundColors = ViewBindings.findChildViewById(rootView, id);
      if (rvBackgroundColors == null) {
        break missingId;
      }

      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.switchNightMode;
      SwitchCompat switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      AppCompatTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root type throws ClassCastException
      // even when every child was found.
      return new LayoutReadingSettingsBinding((LinearLayout) rootView, btnDecreaseFontSize, btnIncreaseFontSize, btnPageModeCover, btnPageModeNone, btnPageModeScroll, btnPageModeSimulation, btnPageModeSlide, rvBackgroundColors, seekBarBrightness, switchNightMode, tvFontSize);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
