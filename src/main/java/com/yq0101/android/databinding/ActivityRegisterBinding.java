/*
 * Binds the activity_register layout, rooted at a LinearLayout, to a username EditText, two
 * password EditTexts, two BLCheckBox toggles, a clear image and a submit AppCompatButton. Layouts
 * come in through inflate, which delegates to bind, or through bind directly on an existing view.
 * bind requires all seven children and throws naming the first missing one, so a constructed
 * instance has no null field.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLCheckBox;
import com.yq0101.android.R;

/**
 * Only bind creates instances, through the private constructor; the seven child references and the
 * root are final.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearImg;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final BLCheckBox pwdVisible1;

  @NonNull
  public final BLCheckBox pwdVisible2;

  @NonNull
  public final AppCompatButton registerSub;

  @NonNull
  public final EditText userName;

  /**
   * Assigns references that bind has already checked for null; it performs no lookup itself.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearImg, @NonNull EditText password,
      @NonNull EditText password2, @NonNull BLCheckBox pwdVisible1, @NonNull BLCheckBox pwdVisible2,
      @NonNull AppCompatButton registerSub, @NonNull EditText userName) {
    this.rootView = rootView;
    this.clearImg = clearImg;
    this.password = password;
    this.password2 = password2;
    this.pwdVisible1 = pwdVisible1;
    this.pwdVisible2 = pwdVisible2;
    this.registerSub = registerSub;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with false so the inflater does not attach the
    // root itself.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The ID is stored before each search so that, on a null result, the break leaves id pointing
    // at the missing view for the message below.
    missingId: {
      id = R.id.clearImg;
      AppCompatImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = ViewBindings.findChildViewById(rootView, id);
      if (password2 == null) {
        break missingId;
      }

      id = R.id.pwdVisible1;
      BLCheckBox pwdVisible1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisible1 == null) {
        break missingId;
      }

      id = R.id.pwdVisible2;
      BLCheckBox pwdVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdVisible2 == null) {
        break missingId;
      }

      id = R.id.registerSub;
      AppCompatButton registerSub = ViewBindings.findChildViewById(rootView, id);
      if (registerSub == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, clearImg, password, password2,
          pwdVisible1, pwdVisible2, registerSub, userName);
    }
    // For example, without pwdVisible2 in the tree, id holds R.id.pwdVisible2 here and
    // getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
