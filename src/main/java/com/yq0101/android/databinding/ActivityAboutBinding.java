/*
 * Gathers the views of the activity_about layout into one object, so callers reach them through
 * typed final fields instead of repeated lookups. Both inflate overloads create the layout and
 * pass it to bind, which looks up each required child by ID in a fixed order. If a child is
 * absent, bind throws a NullPointerException that names the first missing resource. The logo image
 * must be present but is kept in no field, and the root ConstraintLayout is stored twice, as
 * rootView and as root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Same object as root, because bind passes the cast root view for both; getRoot returns this
   * one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFilingNumber;

  @NonNull
  public final TextView tvNewVersionTip;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionName;

  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivBack,
      @NonNull ConstraintLayout root, @NonNull TextView tvAgreement,
      @NonNull TextView tvFilingNumber, @NonNull TextView tvNewVersionTip,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.root = root;
    this.tvAgreement = tvAgreement;
    this.tvFilingNumber = tvFilingNumber;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvVersion = tvVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent still supplies layout parameters, then
    // attaches by hand only when asked; passing true here requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view.
    // For example, if iv_back is found but iv_logo is not, the loop exits with id equal to
    // R.id.iv_logo and the message names that entry.
    missingId: {
      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Looked up only to make the view required; the result is never stored.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root layout is bound as its own field as well.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTip;
      TextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivityAboutBinding(root, ivBack, root, tvAgreement,
          tvFilingNumber, tvNewVersionTip, tvPrivacyPolicy, tvVersion, tvVersionName);
    }
    // Converts the int ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
