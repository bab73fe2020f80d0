/*
 * Binds the fragment_lookinfo layout, rooted at a LinearLayout, to a share section of a
 * ConstraintLayout, a UIImageView logo and name and info text views, plus an included sub-layout.
 * The include is not kept as a raw View: bind wraps it in an IncludeRecyclerviewBinding through
 * that class's own bind. Either inflate method ends in bind, which throws naming the first missing
 * ID, so a built instance holds no null field.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class FragmentLookinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout; reach the included views through this object instead
   * of searching the root again.
   */
  @NonNull
  public final IncludeRecyclerviewBinding includeLayout;

  @NonNull
  public final AppCompatTextView shareInfo;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final UIImageView shareLogo;

  @NonNull
  public final AppCompatTextView shareName;

  private FragmentLookinfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeRecyclerviewBinding includeLayout, @NonNull AppCompatTextView shareInfo,
      @NonNull ConstraintLayout shareLayout, @NonNull UIImageView shareLogo,
      @NonNull AppCompatTextView shareName) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.shareInfo = shareInfo;
    this.shareLayout = shareLayout;
    this.shareLogo = shareLogo;
    this.shareName = shareName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and the root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lookinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.includeLayout;
      // Found as a plain View because only its presence is checked here; its typed children come
      // from the nested bind.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before the share views are searched, so any failure raised by the nested bind
      // surfaces ahead of a missing share view.
      IncludeRecyclerviewBinding binding_includeLayout = IncludeRecyclerviewBinding.bind(includeLayout);

      // These IDs use underscores, such as share_info, while the fields are camel case; the lookup
      // goes by resource ID, not by field name.
      id = R.id.share_info;
      AppCompatTextView shareInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareInfo == null) {
        break missingId;
      }

      id = R.id.share_layout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_logo;
      UIImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
        break missingId;
      }

      id = R.id.share_name;
      AppCompatTextView shareName = ViewBindings.findChildViewById(rootView, id);
      if (shareName == null) {
        break missingId;
      }

      // Reached only when the include and all four share views were found; a root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      return new FragmentLookinfoBinding((LinearLayout) rootView, binding_includeLayout, shareInfo,
          shareLayout, shareLogo, shareName);
    }
    // id holds the last ID tried; for example, a tree without share_logo reports R.id.share_logo
    // by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
