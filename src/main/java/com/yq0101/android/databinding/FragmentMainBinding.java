/*
 * Binds the views of the fragment_main layout into typed fields so callers do not repeat lookups.
 * Either inflate overload inflates the layout and passes its root to bind. bind looks up each
 * required id in a fixed order and builds the binding only when every lookup succeeds; the first
 * id not found ends the search and is reported in a NullPointerException. The root has to be a
 * DrawerLayout, and the drawer panel is exposed as its own nested binding rather than as a raw
 * view.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmdeve.blurview.widget.ProgressiveBlurView;
import com.yq0101.android.R;
import com.yq0101.android.ui.widget.NestedViewPager2;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final DrawerMePanelBinding drawerMePanel;

  @NonNull
  public final ConstraintLayout mainRoot;

  @NonNull
  public final NestedViewPager2 mainViewPager;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvRedDot4;

  @NonNull
  public final ProgressiveBlurView vTabBg;

  public FragmentMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull DrawerMePanelBinding drawerMePanel,
      @NonNull ConstraintLayout mainRoot, @NonNull NestedViewPager2 mainViewPager,
      @NonNull RadioGroup rgTab, @NonNull TextView tvRedDot4,
      @NonNull ProgressiveBlurView vTabBg) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerMePanel = drawerMePanel;
    this.mainRoot = mainRoot;
    this.mainViewPager = mainViewPager;
    this.rgTab = rgTab;
    this.tvRedDot4 = tvRedDot4;
    this.vTabBg = vTabBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this labeled block straight to the throw below, and id still
    // holds the id that failed.
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException rather than with the missing-view error.
      final DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawerMePanel;
      View drawerMePanel = ViewBindings.findChildViewById(rootView, id);
      if (drawerMePanel == null) {
        break missingId;
      }
      DrawerMePanelBinding binding_drawerMePanel = DrawerMePanelBinding.bind(drawerMePanel);

      id = R.id.main_root;
      ConstraintLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      id = R.id.mainViewPager;
      NestedViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      // The five tab buttons must exist, but they are not kept in fields; only their RadioGroup is
      // stored.
      id = R.id.rbTab1;
      RadioButton rbTab1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab1 == null) {
        break missingId;
      }

      id = R.id.rbTab2;
      RadioButton rbTab2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab2 == null) {
        break missingId;
      }

      id = R.id.rbTab3;
      RadioButton rbTab3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab3 == null) {
        break missingId;
      }

      id = R.id.rbTab4;
      RadioButton rbTab4 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab4 == null) {
        break missingId;
      }

      id = R.id.rbTab5;
      RadioButton rbTab5 = ViewBindings.findChildViewById(rootView, id);
      if (rbTab5 == null) {
        break missingId;
      }

      id = R.id.rgTab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tvRedDot4;
      TextView tvRedDot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot4 == null) {
        break missingId;
      }

      id = R.id.v_tab_bg;
      ProgressiveBlurView vTabBg = ViewBindings.findChildViewById(rootView, id);
      if (vTabBg == null) {
        break missingId;
      }

      return new FragmentMainBinding((DrawerLayout) rootView, drawer, binding_drawerMePanel,
          mainRoot, mainViewPager, rgTab, tvRedDot4, vTabBg);
    }
    // For example, if only tvRedDot4 is absent, the break leaves id = R.id.tvRedDot4, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
