/*
 * Binds one report option row: a LinearLayout root holding a RadioButton and an AppCompatTextView.
 * bind looks up rb_option, takes the root itself as the option container, then looks up tv_option.
 * It builds the binding with the root passed twice, as both root and optionContainer.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemReportOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton rbOption;

  /**
   * The same object as root. bind fills it by casting rootView, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final AppCompatTextView tvOption;

  public ItemReportOptionBinding(@NonNull LinearLayout root, @NonNull RadioButton rbOption,
      @NonNull LinearLayout optionContainer, @NonNull AppCompatTextView tvOption) {
    this.root = root;
    this.rbOption = rbOption;
    this.optionContainer = optionContainer;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row root; the parent, when given, supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_report_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportOptionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rb_option;
      // A root that is not a ViewGroup yields null here and is reported as a missing rb_option.
      RadioButton rbOption = ViewBindings.findChildViewById(rootView, id);
      if (rbOption == null) {
        break missingId;
      }

      // A root that holds rb_option but is not a LinearLayout throws ClassCastException here,
      // before tv_option is checked.
      LinearLayout optionContainer = (LinearLayout) rootView;

      id = R.id.tv_option;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // The same cast rootView is passed as both root and optionContainer.
      return new ItemReportOptionBinding((LinearLayout) rootView, rbOption, optionContainer,
          tvOption);
    }
    // Reports rb_option or tv_option, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
