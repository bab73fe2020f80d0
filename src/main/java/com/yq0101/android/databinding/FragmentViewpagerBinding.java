/*
 * Binds the fragment_viewpager layout. inflate builds the view tree and passes its root to bind.
 * bind requires the includeLayout child, wraps it in an IncludeViewpagerBinding, and stores that
 * binding with the LinearLayout root. A missing includeLayout makes bind throw with its resource
 * name.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class FragmentViewpagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding over the includeLayout child, not the child view itself.
   */
  @NonNull
  public final IncludeViewpagerBinding includeLayout;

  public FragmentViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeViewpagerBinding includeLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params and addView below
    // attaches. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs only after includeLayout is found. Any exception from the nested bind propagates out
      // of bind unchanged.
      IncludeViewpagerBinding binding_includeLayout = IncludeViewpagerBinding.bind(includeLayout);

      return new FragmentViewpagerBinding((LinearLayout) rootView, binding_includeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
