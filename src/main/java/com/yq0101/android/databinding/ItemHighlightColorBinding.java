/*
 * Binds the item_highlight_color layout: a FrameLayout root with one child View, found by id.
 * inflate builds the layout and hands it to bind. bind looks up that child and returns the
 * binding, or throws NullPointerException naming the id if the child is absent.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemHighlightColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View colorView;

  /**
   * The parameters come in the reverse of the field order, with colorView first and the root
   * second. bind calls the constructor in that same order.
   */
  public ItemHighlightColorBinding(@NonNull View colorView, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.colorView = colorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines layout parameters. The addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_highlight_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.colorView;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root is cast only after colorView is found, so a missing child is reported before a
      // wrong root type.
      return new ItemHighlightColorBinding(colorView, (FrameLayout) rootView);
    }
    // The resource name makes the message identify the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
