/*
 * Binds the activity_account_security layout to typed fields for the phone, WeChat and
 * delete-account rows and their arrows and labels. Both inflate overloads build the layout and
 * pass it to bind. bind looks up eleven children by ID in a fixed order and throws a
 * NullPointerException naming the first absent one. Only six of those views are kept in fields.
 * The rest are required to exist but are otherwise discarded.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIAlphaConstraintLayout;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to this type, so a root of any other class
   * throws ClassCastException before any field is set.
   */
  @NonNull
  public final UIAlphaConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoneArrow;

  @NonNull
  public final UIConstraintLayout llDeleteAccount;

  @NonNull
  public final UIConstraintLayout llPhoneNumber;

  @NonNull
  public final UIConstraintLayout llWechatAccount;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  @NonNull
  public final AppCompatTextView tvWechatStatus;

  public ActivityAccountSecurityBinding(@NonNull UIAlphaConstraintLayout rootView,
      @NonNull AppCompatImageView ivPhoneArrow, @NonNull UIConstraintLayout llDeleteAccount,
      @NonNull UIConstraintLayout llPhoneNumber, @NonNull UIConstraintLayout llWechatAccount,
      @NonNull AppCompatTextView tvPhoneNumber, @NonNull AppCompatTextView tvWechatStatus) {
    this.rootView = rootView;
    this.ivPhoneArrow = ivPhoneArrow;
    this.llDeleteAccount = llDeleteAccount;
    this.llPhoneNumber = llPhoneNumber;
    this.llWechatAccount = llWechatAccount;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWechatStatus = tvWechatStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, giving the root no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even when attachToParent is false; a true flag also
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id naming that view, so only the first
    // missing ID in this order is reported.
    missingId: {
      // The delete arrow is checked for presence only and has no field.
      id = R.id.ivDeleteArrow;
      AppCompatImageView ivDeleteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteArrow == null) {
        break missingId;
      }

      id = R.id.ivPhoneArrow;
      AppCompatImageView ivPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      // Like the delete arrow, the WeChat arrow is required but not kept.
      id = R.id.ivWechatArrow;
      AppCompatImageView ivWechatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatArrow == null) {
        break missingId;
      }

      id = R.id.llDeleteAccount;
      UIConstraintLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      UIConstraintLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llWechatAccount;
      UIConstraintLayout llWechatAccount = ViewBindings.findChildViewById(rootView, id);
      if (llWechatAccount == null) {
        break missingId;
      }

      // Each of the three label lookups (delete, phone, WeChat) only enforces presence; none is
      // stored.
      id = R.id.tvDeleteLabel;
      AppCompatTextView tvDeleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvWechatLabel;
      AppCompatTextView tvWechatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLabel == null) {
        break missingId;
      }

      id = R.id.tvWechatStatus;
      AppCompatTextView tvWechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast happens here, after the
      // children are found.
      return new ActivityAccountSecurityBinding((UIAlphaConstraintLayout) rootView,
          ivPhoneArrow, llDeleteAccount, llPhoneNumber, llWechatAccount,
          tvPhoneNumber, tvWechatStatus);
    }
    // Turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
