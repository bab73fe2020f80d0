/*
 * Binds the app's search bar layout: inflate builds layout_search_view, and bind requires four
 * children (the edit field, the clear icon, the search icon and tv_search) before wrapping the
 * ConstraintLayout root. Only the edit field and the clear icon are kept as fields; the other two
 * are checked for presence and then dropped.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * app搜索的searchview 布局
 */
public final class LayoutSearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the view with id edSearch, so the field name differs from the id.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  /**
   * Bound from the view with id ivClear.
   */
  @NonNull
  public final AppCompatImageView clearIcon;

  public LayoutSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchEdit, @NonNull AppCompatImageView clearIcon) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edSearch;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      // Checked but not stored: a missing ivSearch still makes binding fail, yet callers need
      // getRoot() to reach it.
      id = R.id.ivSearch;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Only the two fields declared above are passed on; the searchIcon and tvSearch locals go
      // out of scope here.
      return new LayoutSearchViewBinding((ConstraintLayout) rootView, searchEdit, clearIcon);
    }
    // id is the last value assigned before the break, for example ivClear when the edit field
    // exists but the clear icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
