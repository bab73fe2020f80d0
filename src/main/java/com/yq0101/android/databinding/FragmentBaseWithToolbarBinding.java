/*
 * Binds a base fragment layout: a LinearLayout root with a FrameLayout content area and an
 * included toolbar. bind finds both children, then wraps the included view in its own
 * IncludeToolbarBinding. Callers reach the toolbar views through the nested includeToolbar field.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

public final class FragmentBaseWithToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * A nested binding built from the included layout's root, not a view.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  public FragmentBaseWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContent, @NonNull IncludeToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseWithToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseWithToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_with_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseWithToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Looked up as a plain View, since only its id is known here; its typed children come from
      // the nested binding.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs after the presence check, so the nested bind always gets a non-null view; anything it
      // throws passes out of this bind.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      return new FragmentBaseWithToolbarBinding((LinearLayout) rootView, fragmentContent,
          binding_includeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
