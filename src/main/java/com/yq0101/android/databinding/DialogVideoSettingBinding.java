/*
 * Binds the video-settings dialog layout: a LinearLayout root holding a close button, two
 * RecyclerViews, a SwitchCompat and a text view. inflate builds the tree. bind finds the five
 * children by id and throws on the first one that is missing. The single-argument constructor
 * builds a binding straight from an existing root.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

/**
 * View Binding object for the {@code dialog_video_setting} layout.
 */
public final class DialogVideoSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RecyclerView rvClarity;

  @NonNull
  public final RecyclerView rvSpeed;

  @NonNull
  public final SwitchCompat switchDanmaku;

  @NonNull
  public final AppCompatTextView tvDanmakuSetting;

  /** Looks the children up again under [rootView]. */
  public DialogVideoSettingBinding(@NonNull LinearLayout rootView) {
    this(rootView, rootView.findViewById(R.id.btn_close), rootView.findViewById(R.id.rv_clarity),
        rootView.findViewById(R.id.rv_speed), rootView.findViewById(R.id.switch_danmaku),
        rootView.findViewById(R.id.tv_danmaku_setting));
  }

  public DialogVideoSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RecyclerView rvClarity,
      @NonNull RecyclerView rvSpeed, @NonNull SwitchCompat switchDanmaku,
      @NonNull AppCompatTextView tvDanmakuSetting) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvClarity = rvClarity;
    this.rvSpeed = rvSpeed;
    this.switchDanmaku = switchDanmaku;
    this.tvDanmakuSetting = tvDanmakuSetting;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set to that child's id. For example, a
    // missing rv_speed gives a message ending in id/rv_speed.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_clarity;
      RecyclerView rvClarity = ViewBindings.findChildViewById(rootView, id);
      if (rvClarity == null) {
        break missingId;
      }

      id = R.id.rv_speed;
      RecyclerView rvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rvSpeed == null) {
        break missingId;
      }

      id = R.id.switch_danmaku;
      SwitchCompat switchDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (switchDanmaku == null) {
        break missingId;
      }

      id = R.id.tv_danmaku_setting;
      AppCompatTextView tvDanmakuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmakuSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogVideoSettingBinding((LinearLayout) rootView, btnClose, rvClarity, rvSpeed,
          switchDanmaku, tvDanmakuSetting);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
