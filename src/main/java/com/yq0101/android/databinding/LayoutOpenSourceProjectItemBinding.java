/*
 * Binds the layout_open_source_project_item layout: inflate creates the row view, and bind
 * verifies that its projectName text view is present before wrapping the LinearLayout root. The
 * text view itself is not stored, so callers look it up from getRoot().
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * 开源项目
 */
public final class LayoutOpenSourceProjectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutOpenSourceProjectItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenSourceProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenSourceProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the same bind path works whether or not the
    // caller attaches it.
    View root = inflater.inflate(R.layout.layout_open_source_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenSourceProjectItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one child is checked; if projectName is absent, id still holds its resource id when the
    // block is left, and that name goes into the exception.
    missingId: {
      id = R.id.projectName;
      AppCompatTextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      return new LayoutOpenSourceProjectItemBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
