/*
 * Binds the reading page item, whose FrameLayout root must contain a tvContent child. Both inflate
 * overloads end in bind, which checks for that child and then wraps the root. The binding exposes
 * only the root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ItemReadingPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public ItemReadingPageBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView tvContent) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemReadingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; whether the root is attached is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.item_reading_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      // This is the only required child, so a root without tvContent, or a root that is not a
      // ViewGroup, ends in the exception below.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the lookup, so a wrong-type root that does hold
      // tvContent throws ClassCastException here.
      return new ItemReadingPageBinding((FrameLayout) rootView, tvContent);
    }
    // id can only be R.id.tvContent at this point, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
