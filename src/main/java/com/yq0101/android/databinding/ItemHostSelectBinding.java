/*
 * Binds the item_host_select layout, whose ConstraintLayout root must contain ivCheck and
 * tvHostName. inflate builds the layout and calls bind, which confirms that both children exist
 * before wrapping the root. A missing child raises a NullPointerException naming its id. Code that
 * needs the children has to look them up from getRoot itself.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemHostSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHostSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below runs only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_host_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHostSelectBinding bind(@NonNull View rootView) {
    // The child views are only checked for presence; the binding keeps just the root.
    int id;
    missingId: {
      // ivCheck is checked first, so if both children are absent the exception names ivCheck.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvHostName;
      TextView tvHostName = ViewBindings.findChildViewById(rootView, id);
      if (tvHostName == null) {
        break missingId;
      }

      // The root is cast only after both checks pass, so a missing child is reported before a
      // wrong root type.
      return new ItemHostSelectBinding((ConstraintLayout) rootView);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
