/*
 * Binds the two buttons of the activity_error layout to typed fields. Either inflate overload ends
 * in bind. bind throws on the first button that is absent and otherwise returns an instance
 * holding the LinearLayout root and both buttons.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class ActivityErrorBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It must be a LinearLayout, since bind casts the view it receives.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button errorRestart;

  @NonNull
  public final Button errorSendError;

  public ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull Button errorRestart,
      @NonNull Button errorSendError) {
    this.rootView = rootView;
    this.errorRestart = errorRestart;
    this.errorSendError = errorSendError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets addView attach when asked, so root is always the
    // layout's root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // errorRestart is checked before errorSendError. With both absent, the message names
      // errorRestart.
      id = R.id.errorRestart;
      Button errorRestart = ViewBindings.findChildViewById(rootView, id);
      if (errorRestart == null) {
        break missingId;
      }

      id = R.id.errorSendError;
      Button errorSendError = ViewBindings.findChildViewById(rootView, id);
      if (errorSendError == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound tree's root is not a LinearLayout, even
      // though both buttons were found.
      return new ActivityErrorBinding((LinearLayout) rootView, errorRestart, errorSendError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
