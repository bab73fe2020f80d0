/*
 * Binds nodata_layout2, a layout made of a single AppCompatTextView, so inflate returns a binding
 * that holds only that text view as its root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class NodataLayout2Binding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public NodataLayout2Binding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NodataLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NodataLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching with a null parent would make addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.nodata_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NodataLayout2Binding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the cast below would pass null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException.
    return new NodataLayout2Binding((AppCompatTextView) rootView);
  }
}
