/*
 * Holds typed references to the views of the item_share_ariticle layout, whose root is a CardView.
 * Both inflate overloads parse the layout and hand the root to bind, and a caller that already has
 * the inflated view can call bind directly. bind finds each required child by id and builds the
 * holder only when all of them are present; every field is final and is set once in the private
 * constructor.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemShareAriticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemShareDate;

  @NonNull
  public final AppCompatImageView itemShareDel;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView itemShareRoot;

  @NonNull
  public final AppCompatTextView itemShareTitle;

  private ItemShareAriticleBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemShareDate, @NonNull AppCompatImageView itemShareDel,
      @NonNull CardView itemShareRoot, @NonNull AppCompatTextView itemShareTitle) {
    this.rootView = rootView;
    this.itemShareDate = itemShareDate;
    this.itemShareDel = itemShareDel;
    this.itemShareRoot = itemShareRoot;
    this.itemShareTitle = itemShareTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareAriticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareAriticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent, and bind gets
    // the right view; parent only supplies layout params. Attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_ariticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareAriticleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_share_date;
      AppCompatTextView itemShareDate = ViewBindings.findChildViewById(rootView, id);
      if (itemShareDate == null) {
        break missingId;
      }

      id = R.id.item_share_del;
      AppCompatImageView itemShareDel = ViewBindings.findChildViewById(rootView, id);
      if (itemShareDel == null) {
        break missingId;
      }

      // The cast runs after two lookups, so a root that is not a CardView only throws
      // ClassCastException when both earlier children exist.
      CardView itemShareRoot = (CardView) rootView;

      id = R.id.item_share_title;
      AppCompatTextView itemShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemShareTitle == null) {
        break missingId;
      }

      return new ItemShareAriticleBinding((CardView) rootView, itemShareDate, itemShareDel,
          itemShareRoot, itemShareTitle);
    }
    // Example: if item_share_date is found but item_share_del is not, id still holds
    // R.id.item_share_del, and its package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
