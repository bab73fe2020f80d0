/*
 * Wraps the inflated activity_report layout in a holder of typed references to its submit button,
 * description container and field, options RecyclerView, scroll view and character-count text.
 * inflate builds the view tree and passes its root to bind. bind checks each ID in order, stops at
 * the first missing view, and throws with its resource name. If every lookup succeeds, bind casts
 * the root to ConstraintLayout and hands the found views to the constructor, which only stores
 * them.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final AppCompatEditText etDesc;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvCharCount;

  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout descriptionContainer, @NonNull AppCompatEditText etDesc,
      @NonNull RecyclerView rvOptions, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView tvCharCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.descriptionContainer = descriptionContainer;
    this.etDesc = etDesc;
    this.rvOptions = rvOptions;
    this.scroll = scroll;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout is inflated detached, and the root's layout_ attributes do
    // not become params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, the inflater returns the layout root rather than
    // parent. A true attachToParent then adds the root by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // A null lookup breaks out of this labeled block past the return, so id holds the ID that
    // failed. For example, if rv_options is absent, btn_submit, container, description_container
    // and et_desc are found, and the exception then names rv_options.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.et_desc;
      AppCompatEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      AppCompatTextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a wrong root type throws
      // ClassCastException only after all seven lookups have succeeded.
      return new ActivityReportBinding((ConstraintLayout) rootView, btnSubmit, descriptionContainer,
          etDesc, rvOptions, scroll, tvCharCount);
    }
    // getResourceName gives the package:id/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
