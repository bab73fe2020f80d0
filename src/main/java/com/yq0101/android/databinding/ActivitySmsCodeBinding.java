/*
 * Wraps the inflated activity_sms_code layout in a holder of typed references to its continue
 * button, split code-entry field and two text views. inflate creates the tree and passes its root
 * to bind. bind finds the four children by ID, throwing with the name of the first missing one,
 * and otherwise builds the holder around the root cast to ConstraintLayout.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;
import com.yq0101.android.ui.widget.SplitEditTextView;

public final class ActivitySmsCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnContinue;

  @NonNull
  public final SplitEditTextView edSms;

  @NonNull
  public final AppCompatTextView tvPhoneHint;

  @NonNull
  public final AppCompatTextView tvSms;

  public ActivitySmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnContinue, @NonNull SplitEditTextView edSms,
      @NonNull AppCompatTextView tvPhoneHint, @NonNull AppCompatTextView tvSms) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.edSms = edSms;
    this.tvPhoneHint = tvPhoneHint;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the layout root rather than parent. A true
    // attachToParent then adds the root manually, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // A missing view breaks out of this labeled block with id still naming it. For example, if
    // tvPhoneHint is absent, btnContinue and ed_sms are found, and the exception names
    // tvPhoneHint.
    missingId: {
      id = R.id.btnContinue;
      BLButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ed_sms;
      SplitEditTextView edSms = ViewBindings.findChildViewById(rootView, id);
      if (edSms == null) {
        break missingId;
      }

      id = R.id.tvPhoneHint;
      AppCompatTextView tvPhoneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHint == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      AppCompatTextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root throws ClassCastException only
      // after all four lookups have succeeded.
      return new ActivitySmsCodeBinding((ConstraintLayout) rootView, btnContinue, edSms,
          tvPhoneHint, tvSms);
    }
    // getResourceName yields the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
