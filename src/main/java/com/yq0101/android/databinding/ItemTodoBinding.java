/*
 * Holds typed references to the item_todo layout: a CardView root and six children, three text
 * views and three image views. inflate parses the layout and passes the root to bind, which
 * searches for the children by id and returns a holder only if all six are found. If any child is
 * missing, bind throws NullPointerException naming that id. getRoot and itemTodoCardview both
 * expose the root.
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

public final class ItemTodoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final CardView itemTodoCardview;

  @NonNull
  public final AppCompatTextView itemTodoContent;

  @NonNull
  public final AppCompatTextView itemTodoDate;

  @NonNull
  public final AppCompatImageView itemTodoSetting;

  @NonNull
  public final AppCompatImageView itemTodoStatus;

  @NonNull
  public final AppCompatImageView itemTodoTag;

  @NonNull
  public final AppCompatTextView itemTodoTitle;

  private ItemTodoBinding(@NonNull CardView rootView, @NonNull CardView itemTodoCardview,
      @NonNull AppCompatTextView itemTodoContent, @NonNull AppCompatTextView itemTodoDate,
      @NonNull AppCompatImageView itemTodoSetting, @NonNull AppCompatImageView itemTodoStatus,
      @NonNull AppCompatImageView itemTodoTag, @NonNull AppCompatTextView itemTodoTitle) {
    this.rootView = rootView;
    this.itemTodoCardview = itemTodoCardview;
    this.itemTodoContent = itemTodoContent;
    this.itemTodoDate = itemTodoDate;
    this.itemTodoSetting = itemTodoSetting;
    this.itemTodoStatus = itemTodoStatus;
    this.itemTodoTag = itemTodoTag;
    this.itemTodoTitle = itemTodoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes get no container to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent, which bind needs.
    // addView then attaches the view when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child exists.
      CardView itemTodoCardview = (CardView) rootView;

      // Lookups run in the fixed order content, date, setting, status, tag, title. The first null
      // breaks out, so later ids are never searched.
      id = R.id.item_todo_content;
      AppCompatTextView itemTodoContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoContent == null) {
        break missingId;
      }

      id = R.id.item_todo_date;
      AppCompatTextView itemTodoDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoDate == null) {
        break missingId;
      }

      id = R.id.item_todo_setting;
      AppCompatImageView itemTodoSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoSetting == null) {
        break missingId;
      }

      id = R.id.item_todo_status;
      AppCompatImageView itemTodoStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoStatus == null) {
        break missingId;
      }

      id = R.id.item_todo_tag;
      AppCompatImageView itemTodoTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoTag == null) {
        break missingId;
      }

      id = R.id.item_todo_title;
      AppCompatTextView itemTodoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTodoTitle == null) {
        break missingId;
      }

      return new ItemTodoBinding((CardView) rootView, itemTodoCardview, itemTodoContent,
          itemTodoDate, itemTodoSetting, itemTodoStatus, itemTodoTag, itemTodoTitle);
    }
    // Example: if content and date exist but item_todo_setting does not, id holds
    // R.id.item_todo_setting, and the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
