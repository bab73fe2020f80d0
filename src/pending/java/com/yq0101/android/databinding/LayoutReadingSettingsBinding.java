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
  @NonNull
  public final LinearLayout rootView;

  public LayoutReadingSettingsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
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
    // Inflating with attachToParent false keeps the layout root as the returned view.
    View root = inflater.inflate(R.layout.layout_reading_settings, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Eleven children are checked in a fixed order; a failure reports only the first absent one,
    // and id names it.
    missingId: {
      id = R.id.btnDecreaseFontSize;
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

      // None of the checked views are kept; callers must find the buttons, seek bar, switch and
      // list under rootView themselves.
      return new LayoutReadingSettingsBinding((LinearLayout) rootView);
    }
    // Only reached when a lookup returned null; the int id becomes a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
