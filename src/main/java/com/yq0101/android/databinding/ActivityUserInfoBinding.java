/*
 * Binds the user-info form layout, exposing a confirm button, the nickname field and its count
 * text, two gender radio buttons, and the year, month and day texts as final fields on a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks nineteen ids in a fixed
 * order and builds the binding only after all of them resolve. A missing id stops the checks at
 * once and is reported by name in a NullPointerException.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.yq0101.android.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BLButton btnConfirm;

  @NonNull
  public final AppCompatEditText etNickname;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final RadioButton tvFemale;

  @NonNull
  public final RadioButton tvMale;

  @NonNull
  public final AppCompatTextView tvMonth;

  @NonNull
  public final AppCompatTextView tvNicknameCount;

  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Takes the views in the order bind passes them and does no checks of its own.
   */
  public ActivityUserInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull BLButton btnConfirm,
      @NonNull AppCompatEditText etNickname, @NonNull AppCompatTextView tvDay,
      @NonNull RadioButton tvFemale, @NonNull RadioButton tvMale, @NonNull AppCompatTextView tvMonth,
      @NonNull AppCompatTextView tvNicknameCount, @NonNull AppCompatTextView tvYear) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.tvDay = tvDay;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvMonth = tvMonth;
    this.tvNicknameCount = tvNicknameCount;
    this.tvYear = tvYear;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the message below can name the view that failed.
    int id;
    // Any break leaves this block and skips the constructor; only a lookup sequence with no null
    // result returns.
    missingId: {
      id = R.id.btnConfirm;
      BLButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etNickname;
      AppCompatEditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // Like every lookup in this block, this one must succeed for bind to return a binding.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvBirthdayLabel;
      AppCompatTextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      // Example: with tvBirthdayLabel present but tvDay absent, the block breaks here and the
      // message names tvDay, even if later views such as tvYear are also missing.
      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayKey;
      AppCompatTextView tvDayKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDayKey == null) {
        break missingId;
      }

      id = R.id.tv_deputy_title;
      AppCompatTextView tvDeputyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeputyTitle == null) {
        break missingId;
      }

      id = R.id.tvFemale;
      RadioButton tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      AppCompatTextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvMale;
      RadioButton tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      AppCompatTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMonthKey;
      AppCompatTextView tvMonthKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthKey == null) {
        break missingId;
      }

      id = R.id.tvNicknameCount;
      AppCompatTextView tvNicknameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameCount == null) {
        break missingId;
      }

      id = R.id.tvNicknameLabel;
      AppCompatTextView tvNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tvYearKey;
      AppCompatTextView tvYearKey = ViewBindings.findChildViewById(rootView, id);
      if (tvYearKey == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout; a root of another
      // type throws ClassCastException only after all nineteen ids resolve.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, btnConfirm, etNickname,
          tvDay, tvFemale, tvMale, tvMonth, tvNicknameCount, tvYear);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
