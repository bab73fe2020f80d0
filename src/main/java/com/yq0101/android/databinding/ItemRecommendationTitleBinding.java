/*
 * Binds the recommendation title item, whose whole layout is a single TextView that also serves as
 * the root. No children are looked up: bind only null-checks the given view and casts it.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yq0101.android.R;

public final class ItemRecommendationTitleBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  public ItemRecommendationTitleBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendation_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationTitleBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so this check makes a null view fail at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView view = (TextView) rootView;
    // The returned binding's getRoot and root field both give this same TextView.
    return new ItemRecommendationTitleBinding(view);
  }
}
