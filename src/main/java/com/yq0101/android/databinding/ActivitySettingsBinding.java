/*
 * Wraps the inflated activity_settings layout in a holder of typed references to its logout and
 * switch-account texts, about and account-security rows, agreement texts and switch-account view.
 * inflate creates the tree and hands its root to bind. bind looks up thirteen IDs in a fixed order
 * and throws naming the first one that has no view. If all thirteen are found, bind casts the root
 * to UIAlphaConstraintLayout and passes a subset of the found views to the constructor, which
 * stores them as given.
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
import com.yq0101.yqmvvm.widget.alpha.UIAlphaConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UILinearLayout;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root is typed as UIAlphaConstraintLayout. bind casts to that type, so a layout with any
   * other root type fails there.
   */
  @NonNull
  public final UIAlphaConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final AppCompatTextView btnSwitAccount;

  @NonNull
  public final UILinearLayout llAbout;

  /**
   * This field is typed UIConstraintLayout even though its ID reads like a linear layout. The cast
   * follows this type, not the name.
   */
  @NonNull
  public final UIConstraintLayout llAccountSecurity;

  @NonNull
  public final AppCompatTextView tvMinorProtection;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvUserProtocol;

  /**
   * This is a plain View, found under the vSwitAccount ID.
   */
  @NonNull
  public final View vSwitAccount;

  public ActivitySettingsBinding(@NonNull UIAlphaConstraintLayout rootView,
      @NonNull AppCompatTextView btnLogout, @NonNull AppCompatTextView btnSwitAccount,
      @NonNull UILinearLayout llAbout, @NonNull UIConstraintLayout llAccountSecurity,
      @NonNull AppCompatTextView tvMinorProtection, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvUserProtocol, @NonNull View vSwitAccount) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnSwitAccount = btnSwitAccount;
    this.llAbout = llAbout;
    this.llAccountSecurity = llAccountSecurity;
    this.tvMinorProtection = tvMinorProtection;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserProtocol = tvUserProtocol;
    this.vSwitAccount = vSwitAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not converted into params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the call returns the layout root rather than parent. A non-null
    // parent still supplies layout params. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to that view's ID. For example, if llAbout is missing, the four lookups before it succeed,
    // and the exception names llAbout's resource.
    missingId: {
      id = R.id.btnLogout;
      AppCompatTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnSwitAccount;
      AppCompatTextView btnSwitAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitAccount == null) {
        break missingId;
      }

      id = R.id.ivAccountArrow;
      AppCompatImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      AppCompatImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.llAbout;
      UILinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llAccountSecurity;
      UIConstraintLayout llAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.llAgreements;
      LinearLayout llAgreements = ViewBindings.findChildViewById(rootView, id);
      if (llAgreements == null) {
        break missingId;
      }

      id = R.id.llLogout;
      UILinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurity;
      AppCompatTextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tvMinorProtection;
      AppCompatTextView tvMinorProtection = ViewBindings.findChildViewById(rootView, id);
      if (tvMinorProtection == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvUserProtocol;
      AppCompatTextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      id = R.id.vSwitAccount;
      View vSwitAccount = ViewBindings.findChildViewById(rootView, id);
      if (vSwitAccount == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a UIAlphaConstraintLayout throws
      // ClassCastException only after all thirteen lookups have succeeded.
      return new ActivitySettingsBinding((UIAlphaConstraintLayout) rootView, btnLogout,
          btnSwitAccount, llAbout, llAccountSecurity, tvMinorProtection, tvPrivacyPolicy,
          tvUserProtocol, vSwitAccount);
    }
    // getResourceName converts the failed ID into the package:id/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
