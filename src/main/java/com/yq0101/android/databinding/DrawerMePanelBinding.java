/*
 * Binds the side drawer panel layout. Its ConstraintLayout root holds user details (avatar,
 * nickname, id text, QR icon) and three menu entries. bind looks up eight children in order, a
 * Barrier among them, and throws a NullPointerException naming the first id it cannot find. The
 * constructor then stores the views, with the root kept both as rootView and as leftDrawer.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;

/**
 * View Binding object for the {@code drawer_me_panel} layout.
 */
public final class DrawerMePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id drawerKanooIdText.
   */
  @NonNull
  public final AppCompatTextView drawerUserIdText;

  /**
   * Same object as rootView, because bind casts the root itself.
   */
  @NonNull
  public final ConstraintLayout leftDrawer;

  /**
   * Filled from id drawerMenuCreation; the next two fields come from drawerMenuHistory and
   * drawerMenuSettings.
   */
  @NonNull
  public final AppCompatTextView drawerMenuCreationText;

  @NonNull
  public final AppCompatTextView drawerMenuHistoryText;

  @NonNull
  public final AppCompatTextView drawerMenuSettingsText;

  @NonNull
  public final AppCompatImageView drawerQrIcon;

  @NonNull
  public final UIImageView drawerUserAvatar;

  /**
   * Filled from the view with id drawerUserNickname.
   */
  @NonNull
  public final AppCompatTextView drawerUserNicknameText;

  public DrawerMePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView drawerUserIdText, @NonNull ConstraintLayout leftDrawer,
      @NonNull AppCompatTextView drawerMenuCreationText,
      @NonNull AppCompatTextView drawerMenuHistoryText,
      @NonNull AppCompatTextView drawerMenuSettingsText, @NonNull AppCompatImageView drawerQrIcon,
      @NonNull UIImageView drawerUserAvatar, @NonNull AppCompatTextView drawerUserNicknameText) {
    this.rootView = rootView;
    this.drawerUserIdText = drawerUserIdText;
    this.leftDrawer = leftDrawer;
    this.drawerMenuCreationText = drawerMenuCreationText;
    this.drawerMenuHistoryText = drawerMenuHistoryText;
    this.drawerMenuSettingsText = drawerMenuSettingsText;
    this.drawerQrIcon = drawerQrIcon;
    this.drawerUserAvatar = drawerUserAvatar;
    this.drawerUserNicknameText = drawerUserNicknameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_me_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMePanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves id set to its own id and breaks to the throw. For
    // example, a missing drawerQrIcon gives a message naming id/drawerQrIcon.
    missingId: {
      // A missing barrier stops binding just like any other required child.
      id = R.id.barrierUserInfoBottom;
      Barrier barrierUserInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierUserInfoBottom == null) {
        break missingId;
      }

      id = R.id.drawerKanooIdText;
      AppCompatTextView drawerUserIdText = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserIdText == null) {
        break missingId;
      }

      // The root itself, cast. A root that is not a ConstraintLayout throws ClassCastException
      // here, before the lookups that follow.
      ConstraintLayout leftDrawer = (ConstraintLayout) rootView;

      id = R.id.drawerMenuCreation;
      AppCompatTextView drawerMenuCreation = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuCreation == null) {
        break missingId;
      }

      id = R.id.drawerMenuHistory;
      AppCompatTextView drawerMenuHistory = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuHistory == null) {
        break missingId;
      }

      id = R.id.drawerMenuSettings;
      AppCompatTextView drawerMenuSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuSettings == null) {
        break missingId;
      }

      id = R.id.drawerQrIcon;
      AppCompatImageView drawerQrIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerQrIcon == null) {
        break missingId;
      }

      id = R.id.drawerUserAvatar;
      UIImageView drawerUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserAvatar == null) {
        break missingId;
      }

      id = R.id.drawerUserNickname;
      AppCompatTextView drawerUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserNickname == null) {
        break missingId;
      }

      // The local names such as drawerMenuCreation match the ...Text constructor parameters by
      // position.
      return new DrawerMePanelBinding((ConstraintLayout) rootView, drawerUserIdText, leftDrawer,
          drawerMenuCreation, drawerMenuHistory, drawerMenuSettings, drawerQrIcon, drawerUserAvatar,
          drawerUserNickname);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
