/*
 * Gives typed access to a history list row: a LinearLayout root, an image view and a text label.
 * inflate builds item_history and passes the root to bind. bind casts the root first, then looks
 * up the two children and throws if either is missing.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An alias of rootView, set by casting the bound root, so it never takes part in the missing-id
   * check.
   */
  @NonNull
  public final LinearLayout historyRoot;

  @NonNull
  public final AppCompatImageView itemHistoryDel;

  @NonNull
  public final AppCompatTextView itemHistoryText;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyRoot,
      @NonNull AppCompatImageView itemHistoryDel, @NonNull AppCompatTextView itemHistoryText) {
    this.rootView = rootView;
    this.historyRoot = historyRoot;
    this.itemHistoryDel = itemHistoryDel;
    this.itemHistoryText = itemHistoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so it gets layout params, but returns the row itself. attachToParent
   * true with a null parent throws from addView.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because the cast comes first, a root that is not a LinearLayout throws ClassCastException
      // before either child is checked.
      LinearLayout historyRoot = (LinearLayout) rootView;

      id = R.id.item_history_del;
      AppCompatImageView itemHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryDel == null) {
        break missingId;
      }

      id = R.id.item_history_text;
      AppCompatTextView itemHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryText == null) {
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, historyRoot, itemHistoryDel,
          itemHistoryText);
    }
    // Reached only by a break. id then holds item_history_del or item_history_text, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
