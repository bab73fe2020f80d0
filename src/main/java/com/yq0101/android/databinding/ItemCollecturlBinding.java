/*
 * Gives typed access to the saved-link list item, a CardView holding a CollectView and name and
 * link labels. inflate builds item_collecturl and hands the root to bind. bind resolves the three
 * children by id and builds the binding only if all of them exist.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.app.core.widget.customview.CollectView;

/**
 * 收藏网址
 */
public final class ItemCollecturlBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CollectView itemCollectUrlCollect;

  @NonNull
  public final AppCompatTextView itemCollectUrlLink;

  @NonNull
  public final AppCompatTextView itemCollectUrlName;

  /**
   * The same object as rootView. bind gets it by casting the root, not by searching for an id.
   */
  @NonNull
  public final CardView itemCollectUrlRoot;

  private ItemCollecturlBinding(@NonNull CardView rootView,
      @NonNull CollectView itemCollectUrlCollect, @NonNull AppCompatTextView itemCollectUrlLink,
      @NonNull AppCompatTextView itemCollectUrlName, @NonNull CardView itemCollectUrlRoot) {
    this.rootView = rootView;
    this.itemCollectUrlCollect = itemCollectUrlCollect;
    this.itemCollectUrlLink = itemCollectUrlLink;
    this.itemCollectUrlName = itemCollectUrlName;
    this.itemCollectUrlRoot = itemCollectUrlRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollecturlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout params, while the inflated card itself is what gets bound.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemCollecturlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collecturl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollecturlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order collect, link, name. The first null result leaves id pointing at
    // that view for the error below.
    missingId: {
      id = R.id.item_collect_url_collect;
      CollectView itemCollectUrlCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectUrlCollect == null) {
        break missingId;
      }

      id = R.id.item_collect_url_link;
      AppCompatTextView itemCollectUrlLink = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectUrlLink == null) {
        break missingId;
      }

      id = R.id.item_collect_url_name;
      AppCompatTextView itemCollectUrlName = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectUrlName == null) {
        break missingId;
      }

      // The cast comes after all lookups. For a root that is not a CardView, a missing child is
      // still reported first as NullPointerException, and only a complete tree reaches the
      // ClassCastException here.
      CardView itemCollectUrlRoot = (CardView) rootView;

      return new ItemCollecturlBinding((CardView) rootView, itemCollectUrlCollect, itemCollectUrlLink,
          itemCollectUrlName, itemCollectUrlRoot);
    }
    // Example message: "Missing required view with ID: " followed by a name ending in
    // ":id/item_collect_url_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
