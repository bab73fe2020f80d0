/*
 * Wraps the inflated activity_phone_login layout in a holder of typed references to its clear and
 * login buttons, agreement checkbox, phone field, privacy Group, WeChat image and text views.
 * inflate creates the view tree and bind checks it. bind looks each child up by ID in a fixed
 * order and stops at the first absent one, throwing with its resource name. Otherwise it builds
 * the holder through the constructor, which only stores what it receives. The root
 * ConstraintLayout is kept both as rootView and as container.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;

public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final BLButton btnLogin;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final View dividerCountry;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * A ConstraintLayout Group is found by ID like any other child view.
   */
  @NonNull
  public final Group gPrivacy;

  /**
   * This is the same object as rootView. bind passes the cast root for both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView toWx;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull BLButton btnLogin,
      @NonNull AppCompatCheckBox cbAgreement, @NonNull View dividerCountry,
      @NonNull AppCompatEditText etPhone, @NonNull Group gPrivacy,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView toWx,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvErrorTip,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnLogin = btnLogin;
    this.cbAgreement = cbAgreement;
    this.dividerCountry = dividerCountry;
    this.etPhone = etPhone;
    this.gPrivacy = gPrivacy;
    this.container = container;
    this.toWx = toWx;
    this.tvAgreement = tvAgreement;
    this.tvErrorTip = tvErrorTip;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached, and the root's layout_ attributes are not
    // turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent. Attaching
    // happens afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Each null lookup breaks out of this labeled block, so the constructor call is skipped and id
    // keeps the ID that failed. For example, if etPhone is missing, btnClear, btnLogin,
    // cbAgreement and dividerCountry are found first, and the exception then names etPhone's ID.
    missingId: {
      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      BLButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.dividerCountry;
      View dividerCountry = ViewBindings.findChildViewById(rootView, id);
      if (dividerCountry == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.g_privacy;
      Group gPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (gPrivacy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. That is reached
      // only after the six lookups above it succeed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.toSwitchHost;
      AppCompatTextView toSwitchHost = ViewBindings.findChildViewById(rootView, id);
      if (toSwitchHost == null) {
        break missingId;
      }

      id = R.id.toWx;
      AppCompatImageView toWx = ViewBindings.findChildViewById(rootView, id);
      if (toWx == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      AppCompatTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView. The cast at the container step has already shown it
      // cannot fail here.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, btnClear, btnLogin,
          cbAgreement, dividerCountry, etPhone, gPrivacy, container, toWx, tvAgreement, tvErrorTip,
          tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
