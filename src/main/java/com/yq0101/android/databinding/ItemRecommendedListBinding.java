/*
 * Binds the recommended list item, a ConstraintLayout root expected to hold a RecyclerView under
 * rv and two TextViews under tRecommended and tvLookAllComment. The inflate overloads feed the new
 * view to bind, which checks those three IDs in that order and then wraps the root. Only the root
 * is exposed, so callers reach the children through it.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemRecommendedListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemRecommendedListBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_recommended_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rv;
      // rv is checked first, so when rv and tRecommended are both absent, the error names rv.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tRecommended;
      TextView tRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tRecommended == null) {
        break missingId;
      }

      id = R.id.tvLookAllComment;
      TextView tvLookAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAllComment == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last; a wrong-type root that holds all three children
      // throws ClassCastException here.
      return new ItemRecommendedListBinding((ConstraintLayout) rootView);
    }
    // Builds the message from the full resource name of whichever of the three IDs failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
