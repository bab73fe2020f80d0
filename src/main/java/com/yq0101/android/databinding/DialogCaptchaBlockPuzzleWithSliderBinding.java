package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yq0101.android.R;

/**
 * Views of dialog_captcha_block_puzzle_with_slider: the puzzle captcha dialog with its slider track.
 */
public final class DialogCaptchaBlockPuzzleWithSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final FrameLayout captchaContainer;

  @NonNull
  public final FrameLayout sliderContainer;

  @NonNull
  public final ImageView ivSliderButton;

  @NonNull
  public final TextView tvSliderText;

  /**
   * Private. The argument order must match the call in bind, and every view is non-null by then.
   */
  private DialogCaptchaBlockPuzzleWithSliderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView btnRefresh, @NonNull TextView tvTip, @NonNull FrameLayout captchaContainer, @NonNull FrameLayout sliderContainer, @NonNull ImageView ivSliderButton, @NonNull TextView tvSliderText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnRefresh = btnRefresh;
    this.tvTip = tvTip;
    this.captchaContainer = captchaContainer;
    this.sliderContainer = sliderContainer;
    this.ivSliderButton = ivSliderButton;
    this.tvSliderText = tvSliderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBlockPuzzleWithSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBlockPuzzleWithSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.dialog_captcha_block_puzzle_with_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBlockPuzzleWithSliderBinding bind(@NonNull View rootView) {
    // The body of this labeled block can break out when an id is missing.
    int id;
    missingId: {
      // The seven views are looked up in this order, and the first one absent ends the search. For
      // example, with iv_close present but btn_refresh and tv_tip both absent, the error names
      // btn_refresh only.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.captcha_container;
      FrameLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        break missingId;
      }

      id = R.id.slider_container;
      FrameLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.iv_slider_button;
      ImageView ivSliderButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSliderButton == null) {
        break missingId;
      }

      id = R.id.tv_slider_text;
      TextView tvSliderText = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogCaptchaBlockPuzzleWithSliderBinding((LinearLayout) rootView, ivClose, btnRefresh, tvTip, captchaContainer, sliderContainer, ivSliderButton, tvSliderText);
    }
    // Reached only through a break. id is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
