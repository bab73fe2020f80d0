/*
 * Binds the item_ip_action layout, whose root is a MaterialCardView that must contain actionIcon
 * and actionTitle. inflate builds the layout and delegates to bind. bind casts the root, confirms
 * that both children exist and wraps the root alone. A missing child raises a NullPointerException
 * naming its id. Callers reach the children through getRoot.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.yq0101.android.R;

public final class ItemIpActionBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public ItemIpActionBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters. Attaching below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ip_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpActionBinding bind(@NonNull View rootView) {
    // The child views are only checked for presence; the binding keeps just the root.
    int id;
    missingId: {
      // Unlike the child checks, this cast runs before any lookup. A root of the wrong type
      // therefore throws ClassCastException before any missing id is reported.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      AppCompatTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      // The two children found above are not kept; only the cast root goes into the binding.
      return new ItemIpActionBinding(rootCard);
    }
    // Reports the first absent child by resource name, checking actionIcon before actionTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
