/*
 * Wraps the fragment_integral layout but exposes only its root LinearLayout. bind still requires
 * an included layout and four integral_* views to be present, checks them in order and throws
 * naming the first one missing. The inflate overloads create the tree and then delegate to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

public final class FragmentIntegralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public FragmentIntegralBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only provides layout params. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegralBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that the code after the block can name whichever view was
    // missing.
    missingId: {
      id = R.id.includeLayout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The returned binding is discarded. The call runs before the integral_* lookups, so
      // anything it throws surfaces ahead of a missing card or text view.
      IncludeRecyclerviewBinding.bind(includeLayout);

      // integral_cardview, integral_count, integral_name and integral_rank are only checked for
      // presence, and none of them is stored.
      id = R.id.integral_cardview;
      CardView integralCardview = ViewBindings.findChildViewById(rootView, id);
      if (integralCardview == null) {
        break missingId;
      }

      id = R.id.integral_count;
      AppCompatTextView integralCount = ViewBindings.findChildViewById(rootView, id);
      if (integralCount == null) {
        break missingId;
      }

      id = R.id.integral_name;
      AppCompatTextView integralName = ViewBindings.findChildViewById(rootView, id);
      if (integralName == null) {
        break missingId;
      }

      id = R.id.integral_rank;
      AppCompatTextView integralRank = ViewBindings.findChildViewById(rootView, id);
      if (integralRank == null) {
        break missingId;
      }

      // Only the cast root is kept, so callers must find the integral views themselves.
      return new FragmentIntegralBinding((LinearLayout) rootView);
    }
    // For example, if integral_rank is missing, id holds R.id.integral_rank and the message ends
    // with package:id/integral_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
