/*
 * Holds typed references to the views of the activity_bind_phone layout, so callers can reach the
 * root and seven child views without their own lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind resolves each required child by id in a fixed order and throws
 * on the first one absent. The constructor only stores what bind found, and all fields are final,
 * so a binding stays tied to one inflated tree for its lifetime.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final BLButton btnConfirm;

  @NonNull
  public final AppCompatImageView btnSmsClear;

  @NonNull
  public final View dividerCountry;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etSms;

  @NonNull
  public final AppCompatTextView tvReSms;

  /**
   * Stores the views as given, with no checks; bind is the path that guarantees they are non-null
   * and come from one tree.
   */
  public ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull BLButton btnConfirm,
      @NonNull AppCompatImageView btnSmsClear, @NonNull View dividerCountry,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etSms,
      @NonNull AppCompatTextView tvReSms) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnSmsClear = btnSmsClear;
    this.dividerCountry = dividerCountry;
    this.etPhone = etPhone;
    this.etSms = etSms;
    this.tvReSms = tvReSms;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params from it; attaching is done
    // separately below because attachToRoot is false here. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // For example, with etPhone and etSms both absent, the message names etPhone's resource, since
    // it is checked first.
    missingId: {
      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      BLButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSmsClear;
      AppCompatImageView btnSmsClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsClear == null) {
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

      id = R.id.etSms;
      AppCompatEditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      // tvCountryCode and tvTitle must exist or bind throws, yet neither is handed to the
      // constructor, so the binding has no field for them.
      id = R.id.tvCountryCode;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvReSms;
      AppCompatTextView tvReSms = ViewBindings.findChildViewById(rootView, id);
      if (tvReSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, btnClear, btnConfirm,
          btnSmsClear, dividerCountry, etPhone, etSms, tvReSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
