/*
 * Binds the views of the activity_edit_gender layout to typed fields. Inflation through either
 * overload ends in bind. bind checks seven ids in turn, throws on the first one that is absent,
 * and otherwise returns an instance holding the root and four of the views. The three ids it
 * checks but does not keep are still required for binding to succeed.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ActivityEditGenderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final RadioGroup clGenderSelection;

  @NonNull
  public final View divider1;

  @NonNull
  public final Switch switchPublic;

  public ActivityEditGenderBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnSave,
      @NonNull RadioGroup clGenderSelection, @NonNull View divider1,
      @NonNull Switch switchPublic) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clGenderSelection = clGenderSelection;
    this.divider1 = divider1;
    this.switchPublic = switchPublic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so root is always the layout's root. A null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_edit_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGenderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSave;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // clFemale, and later clMale and clPublicSwitch, must exist for bind to succeed, yet no
      // constructor parameter receives them. They are verified and then discarded.
      id = R.id.clFemale;
      RadioButton clFemale = ViewBindings.findChildViewById(rootView, id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.clGenderSelection;
      RadioGroup clGenderSelection = ViewBindings.findChildViewById(rootView, id);
      if (clGenderSelection == null) {
        break missingId;
      }

      id = R.id.clMale;
      RadioButton clMale = ViewBindings.findChildViewById(rootView, id);
      if (clMale == null) {
        break missingId;
      }

      id = R.id.clPublicSwitch;
      UIConstraintLayout clPublicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clPublicSwitch == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Declared as plain View, so any view class with this id passes the lookup. Only absence
      // triggers the break.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.switchPublic;
      Switch switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      // Arguments follow the parameter order; only the views checked above and kept are passed.
      return new ActivityEditGenderBinding((ConstraintLayout) rootView, btnSave, clGenderSelection,
          divider1, switchPublic);
    }
    // For a layout lacking clMale but holding btnSave and clFemale, id is clMale here and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
