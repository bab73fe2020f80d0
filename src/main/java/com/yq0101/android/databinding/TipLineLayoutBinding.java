/*
 * Binds tip_line_layout, a ConstraintLayout holding a Group gv, a toAgree text view and two
 * TextViews with ids tv_agreement and tv_tip. bind requires all four children in that order, but
 * only gv and toAgree go to the constructor and become fields. A missing child ends bind with a
 * NullPointerException naming the id, and inflate feeds its freshly built root through the same
 * bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

public final class TipLineLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * gv is a ConstraintLayout Group, so visibility set on it applies to each view it references in
   * the layout rather than to a container.
   */
  @NonNull
  public final Group gv;

  @NonNull
  public final AppCompatTextView toAgree;

  public TipLineLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Group gv,
      @NonNull AppCompatTextView toAgree) {
    this.rootView = rootView;
    this.gv = gv;
    this.toAgree = toAgree;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gv;
      Group gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.toAgree;
      AppCompatTextView toAgree = ViewBindings.findChildViewById(rootView, id);
      if (toAgree == null) {
        break missingId;
      }

      // tv_agreement and tv_tip must exist for bind to succeed even though no field holds them.
      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new TipLineLayoutBinding((ConstraintLayout) rootView, gv, toAgree);
    }
    // Example: a layout lacking tv_tip leaves id at R.id.tv_tip after three successful lookups,
    // and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
