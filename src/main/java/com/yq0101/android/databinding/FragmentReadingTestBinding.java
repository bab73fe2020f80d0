/*
 * Binds the fragment_reading_test layout, rooted at a ConstraintLayout, to its single Button,
 * btnStartReading. Both inflate methods finish in bind, which throws naming the button's ID if it
 * is absent, so a built instance always holds the button.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class FragmentReadingTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartReading;

  private FragmentReadingTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartReading) {
    this.rootView = rootView;
    this.btnStartReading = btnStartReading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_reading_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Even with one child, the ID is stored before the search so that the break leaves id naming
    // the missing button.
    missingId: {
      id = R.id.btnStartReading;
      Button btnStartReading = ViewBindings.findChildViewById(rootView, id);
      if (btnStartReading == null) {
        break missingId;
      }

      // Runs only when the button was found; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException.
      return new FragmentReadingTestBinding((ConstraintLayout) rootView, btnStartReading);
    }
    // Reached only when the button is missing, so the message always ends with the resource name
    // of R.id.btnStartReading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
