/*
 * Binds the test layout, whose CoordinatorLayout root holds an app bar, a collapsing toolbar, an
 * extended floating action button, a recycler view and several text, image and layout views. Both
 * inflate overloads parse the layout and pass its root to bind. bind looks up twelve children by
 * id in a fixed order and builds the holder only when all are found; any absent child aborts with
 * NullPointerException naming that id. Every field is final and is set once in the private
 * constructor.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView collapseExpandText;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ExtendedFloatingActionButton createFab;

  @NonNull
  public final RecyclerView creationsRecyclerView;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final UIImageView userAvatar;

  @NonNull
  public final TextView userBioText;

  @NonNull
  public final LinearLayout userDetailsLayout;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView yuanqiIdText;

  @NonNull
  public final TextView zodiacText;

  private TestBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView collapseExpandText, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ExtendedFloatingActionButton createFab,
      @NonNull RecyclerView creationsRecyclerView, @NonNull ImageView genderIcon,
      @NonNull UIImageView userAvatar, @NonNull TextView userBioText,
      @NonNull LinearLayout userDetailsLayout, @NonNull TextView userNickname,
      @NonNull TextView yuanqiIdText, @NonNull TextView zodiacText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapseExpandText = collapseExpandText;
    this.collapsingToolbar = collapsingToolbar;
    this.createFab = createFab;
    this.creationsRecyclerView = creationsRecyclerView;
    this.genderIcon = genderIcon;
    this.userAvatar = userAvatar;
    this.userBioText = userBioText;
    this.userDetailsLayout = userDetailsLayout;
    this.userNickname = userNickname;
    this.yuanqiIdText = yuanqiIdText;
    this.zodiacText = zodiacText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the CoordinatorLayout root instead of parent, which
    // bind needs. Attaching is left to addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every path inside the block either returns or breaks with id set, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the cast to each declared type happens at the assignment.
      // A child of a different type under a matching id throws ClassCastException instead of the
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapseExpandText;
      TextView collapseExpandText = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpandText == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.createFab;
      ExtendedFloatingActionButton createFab = ViewBindings.findChildViewById(rootView, id);
      if (createFab == null) {
        break missingId;
      }

      id = R.id.creationsRecyclerView;
      RecyclerView creationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (creationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      UIImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userBioText;
      TextView userBioText = ViewBindings.findChildViewById(rootView, id);
      if (userBioText == null) {
        break missingId;
      }

      id = R.id.userDetailsLayout;
      LinearLayout userDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.userNickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.yuanqiIdText;
      TextView yuanqiIdText = ViewBindings.findChildViewById(rootView, id);
      if (yuanqiIdText == null) {
        break missingId;
      }

      id = R.id.zodiacText;
      TextView zodiacText = ViewBindings.findChildViewById(rootView, id);
      if (zodiacText == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed. A root that is not a
      // CoordinatorLayout therefore throws ClassCastException only when every child exists.
      return new TestBinding((CoordinatorLayout) rootView, appBarLayout, collapseExpandText,
          collapsingToolbar, createFab, creationsRecyclerView, genderIcon, userAvatar, userBioText,
          userDetailsLayout, userNickname, yuanqiIdText, zodiacText);
    }
    // Example: if the first eleven views exist but zodiacText does not, id still holds
    // R.id.zodiacText, and the message names that resource in package:type/entry form. When
    // several are missing, the earliest one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
