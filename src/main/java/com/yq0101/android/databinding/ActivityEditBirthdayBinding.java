/*
 * Binds the views of the activity_edit_birthday layout to typed fields, following the same
 * inflate-then-bind path. bind looks up thirteen ids and throws on the first absent one. It keeps
 * eleven of those views, plus the root, in the instance it returns. The other two ids must still
 * be present, or binding fails even though no field holds them.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIConstraintLayout;

public final class ActivityEditBirthdayBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so binding a
   * tree whose root is another type throws ClassCastException after the lookups.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSave;

  @NonNull
  public final UIConstraintLayout clAgeOption;

  @NonNull
  public final UIConstraintLayout clBirthdaySelection;

  @NonNull
  public final UIConstraintLayout clConstellationOption;

  @NonNull
  public final UIConstraintLayout clZodiacOption;

  @NonNull
  public final ImageView ivAgeCheck;

  @NonNull
  public final ImageView ivConstellationCheck;

  @NonNull
  public final ImageView ivZodiacCheck;

  @NonNull
  public final LinearLayout llSubOptions;

  @NonNull
  public final Switch switchPublic;

  @NonNull
  public final AppCompatTextView tvBirthday;

  public ActivityEditBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLButton btnSave, @NonNull UIConstraintLayout clAgeOption,
      @NonNull UIConstraintLayout clBirthdaySelection,
      @NonNull UIConstraintLayout clConstellationOption,
      @NonNull UIConstraintLayout clZodiacOption, @NonNull ImageView ivAgeCheck,
      @NonNull ImageView ivConstellationCheck, @NonNull ImageView ivZodiacCheck,
      @NonNull LinearLayout llSubOptions, @NonNull Switch switchPublic,
      @NonNull AppCompatTextView tvBirthday) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAgeOption = clAgeOption;
    this.clBirthdaySelection = clBirthdaySelection;
    this.clConstellationOption = clConstellationOption;
    this.clZodiacOption = clZodiacOption;
    this.ivAgeCheck = ivAgeCheck;
    this.ivConstellationCheck = ivConstellationCheck;
    this.ivZodiacCheck = ivZodiacCheck;
    this.llSubOptions = llSubOptions;
    this.switchPublic = switchPublic;
    this.tvBirthday = tvBirthday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller then places the root
    // itself, for example as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, addView does it
    // afterwards, which keeps root as the layout's root in both cases. A null parent with true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBirthdayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names. If btnSave and tvBirthday are both missing,
      // the message names btnSave, because the first break wins.
      id = R.id.btnSave;
      BLButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAgeOption;
      // The generic result is cast to the declared local type on assignment. A view with this id
      // but of another class therefore throws ClassCastException instead of taking the break to
      // the missing-view message.
      UIConstraintLayout clAgeOption = ViewBindings.findChildViewById(rootView, id);
      if (clAgeOption == null) {
        break missingId;
      }

      id = R.id.clBirthdaySelection;
      UIConstraintLayout clBirthdaySelection = ViewBindings.findChildViewById(rootView, id);
      if (clBirthdaySelection == null) {
        break missingId;
      }

      id = R.id.clConstellationOption;
      UIConstraintLayout clConstellationOption = ViewBindings.findChildViewById(rootView, id);
      if (clConstellationOption == null) {
        break missingId;
      }

      // clPublicSettings and the next id, clSwitchRow, are checked like every other view, so
      // removing either from the layout makes bind throw. The constructor takes no parameter for
      // them, so they are dropped once found.
      id = R.id.clPublicSettings;
      UIConstraintLayout clPublicSettings = ViewBindings.findChildViewById(rootView, id);
      if (clPublicSettings == null) {
        break missingId;
      }

      id = R.id.clSwitchRow;
      ConstraintLayout clSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchRow == null) {
        break missingId;
      }

      id = R.id.clZodiacOption;
      UIConstraintLayout clZodiacOption = ViewBindings.findChildViewById(rootView, id);
      if (clZodiacOption == null) {
        break missingId;
      }

      id = R.id.ivAgeCheck;
      ImageView ivAgeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgeCheck == null) {
        break missingId;
      }

      id = R.id.ivConstellationCheck;
      ImageView ivConstellationCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellationCheck == null) {
        break missingId;
      }

      id = R.id.ivZodiacCheck;
      ImageView ivZodiacCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivZodiacCheck == null) {
        break missingId;
      }

      id = R.id.llSubOptions;
      LinearLayout llSubOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSubOptions == null) {
        break missingId;
      }

      id = R.id.switchPublic;
      Switch switchPublic = ViewBindings.findChildViewById(rootView, id);
      if (switchPublic == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      AppCompatTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Four are UIConstraintLayout and three
      // are ImageView, so swapping two of the same type would still compile and would silently
      // wire fields to the wrong views.
      return new ActivityEditBirthdayBinding((ConstraintLayout) rootView, btnSave, clAgeOption,
          clBirthdaySelection, clConstellationOption, clZodiacOption, ivAgeCheck, ivConstellationCheck,
          ivZodiacCheck, llSubOptions, switchPublic, tvBirthday);
    }
    // The id still holds the value set just before the failed lookup, so the name reported is the
    // view that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
