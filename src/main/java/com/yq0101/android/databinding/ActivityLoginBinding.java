/*
 * Binds the activity_login layout to a ConstraintLayout root and exposes seven child views: a
 * CheckBox, two dividers, two text views and two plain views. bind requires twelve children to be
 * present, five of which it checks but never stores, so the layout must keep all twelve ids for
 * binding to succeed. inflate creates the tree and delegates to bind, so both paths enforce the
 * same checks. Both throw a NullPointerException naming the first absent id.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final AppCompatTextView toPhoneLogin;

  @NonNull
  public final AppCompatTextView tvAgreement;

  /**
   * Typed as a plain View, so callers must cast to use anything beyond View methods.
   */
  @NonNull
  public final View vOneKeyLogin;

  @NonNull
  public final View vWxLogin;

  /**
   * The parameters match only the seven stored fields. The five extra ids that bind checks have no
   * slot here.
   */
  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull AppCompatTextView toPhoneLogin, @NonNull AppCompatTextView tvAgreement,
      @NonNull View vOneKeyLogin, @NonNull View vWxLogin) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.toPhoneLogin = toPhoneLogin;
    this.tvAgreement = tvAgreement;
    this.vOneKeyLogin = vOneKeyLogin;
    this.vWxLogin = vWxLogin;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is attached afterwards, and
   * only when attachToParent is true, which also needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup jumps past the constructor call to the error path, leaving id set to the
    // missing resource.
    missingId: {
      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.dividerLeft;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.dividerRight;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      // From here on, the result is kept only in a local. bind still fails if imageView is
      // missing, even though the binding has no field for it.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // toAgree works the same way, as do toOneKeyLogin, toSwitchHost and tvOtherLogin below: each
      // must exist, is checked, and is not stored.
      id = R.id.toAgree;
      AppCompatTextView toAgree = ViewBindings.findChildViewById(rootView, id);
      if (toAgree == null) {
        break missingId;
      }

      id = R.id.toOneKeyLogin;
      AppCompatTextView toOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (toOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.toPhoneLogin;
      AppCompatTextView toPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (toPhoneLogin == null) {
        break missingId;
      }

      id = R.id.toSwitchHost;
      AppCompatTextView toSwitchHost = ViewBindings.findChildViewById(rootView, id);
      if (toSwitchHost == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      AppCompatTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.vOneKeyLogin;
      View vOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (vOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.vWxLogin;
      View vWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (vWxLogin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbAgreement, dividerLeft,
          dividerRight, toPhoneLogin, tvAgreement, vOneKeyLogin, vWxLogin);
    }
    // For example, if cbAgreement exists but dividerLeft does not, id is R.id.dividerLeft here.
    // Later lookups such as vWxLogin never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
