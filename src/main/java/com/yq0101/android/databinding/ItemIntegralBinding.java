/*
 * Gives typed access to a points ranking card: a CardView root with count, name and rank labels.
 * inflate builds item_integral and sends the root to bind. bind finds the three labels by id and
 * returns a binding only when all of them are present.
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

/**
 * 我的积分
 */
public final class ItemIntegralBinding implements ViewBinding {
  /**
   * Its type is fixed by the cast in bind, which happens only after all three lookups pass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemIntegralCount;

  @NonNull
  public final AppCompatTextView itemIntegralName;

  @NonNull
  public final AppCompatTextView itemIntegralRank;

  private ItemIntegralBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemIntegralCount, @NonNull AppCompatTextView itemIntegralName,
      @NonNull AppCompatTextView itemIntegralRank) {
    this.rootView = rootView;
    this.itemIntegralCount = itemIntegralCount;
    this.itemIntegralName = itemIntegralName;
    this.itemIntegralRank = itemIntegralRank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false in the inflater call, so the card, not parent, is returned and bound.
   * parent still shapes the card's layout params, and it must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order count, name, rank. If count and name exist but rank does not, id
    // ends as item_integral_rank and that name is reported.
    missingId: {
      id = R.id.item_integral_count;
      AppCompatTextView itemIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralCount == null) {
        break missingId;
      }

      id = R.id.item_integral_name;
      AppCompatTextView itemIntegralName = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralName == null) {
        break missingId;
      }

      id = R.id.item_integral_rank;
      AppCompatTextView itemIntegralRank = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralRank == null) {
        break missingId;
      }

      return new ItemIntegralBinding((CardView) rootView, itemIntegralCount, itemIntegralName,
          itemIntegralRank);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
