/*
 * Gives typed access to a points history card: a CardView root with count, date and title labels.
 * inflate builds item_integral_history and forwards the root to bind. bind looks up the labels by
 * id and throws for the first one absent; otherwise it casts the root and builds the binding.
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
 * 积分历史
 */
public final class ItemIntegralHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * None of the three labels is null in a returned binding, because bind breaks out before
   * construction if any lookup returns null.
   */
  @NonNull
  public final AppCompatTextView itemIntegralhistoryCount;

  @NonNull
  public final AppCompatTextView itemIntegralhistoryDate;

  @NonNull
  public final AppCompatTextView itemIntegralhistoryTitle;

  private ItemIntegralHistoryBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemIntegralhistoryCount,
      @NonNull AppCompatTextView itemIntegralhistoryDate,
      @NonNull AppCompatTextView itemIntegralhistoryTitle) {
    this.rootView = rootView;
    this.itemIntegralhistoryCount = itemIntegralhistoryCount;
    this.itemIntegralhistoryDate = itemIntegralhistoryDate;
    this.itemIntegralhistoryTitle = itemIntegralhistoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout params, so the returned root stays the inflated card.
   * Attaching is a separate addView, which needs a non-null parent.
   */
  @NonNull
  public static ItemIntegralHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_integral_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order count, date, title decides which name the error reports when several are
    // missing. With date and title both absent, only date is named.
    missingId: {
      id = R.id.item_integralhistory_count;
      AppCompatTextView itemIntegralhistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralhistoryCount == null) {
        break missingId;
      }

      id = R.id.item_integralhistory_date;
      AppCompatTextView itemIntegralhistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralhistoryDate == null) {
        break missingId;
      }

      id = R.id.item_integralhistory_title;
      AppCompatTextView itemIntegralhistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIntegralhistoryTitle == null) {
        break missingId;
      }

      return new ItemIntegralHistoryBinding((CardView) rootView, itemIntegralhistoryCount,
          itemIntegralhistoryDate, itemIntegralhistoryTitle);
    }
    // The NullPointerException carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
