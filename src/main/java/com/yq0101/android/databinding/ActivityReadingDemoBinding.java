/*
 * Binds the activity_reading_demo layout, rooted at a NestedScrollView, to a direct-reading
 * TextView, three numbered LinearLayouts and numbered novel and author TextViews for entries 1 to
 * 3. Both inflate methods delegate to bind, which looks up all ten children and throws before
 * construction if any is absent, so every field of a built instance is non-null. getRoot returns
 * the scroll view to use as screen content.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * Built only by bind through the private constructor; all references are final once bound.
 */
public final class ActivityReadingDemoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnDirectReading;

  @NonNull
  public final LinearLayout layoutNovel1;

  @NonNull
  public final LinearLayout layoutNovel2;

  @NonNull
  public final LinearLayout layoutNovel3;

  @NonNull
  public final TextView tvAuthor1;

  @NonNull
  public final TextView tvAuthor2;

  @NonNull
  public final TextView tvAuthor3;

  @NonNull
  public final TextView tvNovel1;

  @NonNull
  public final TextView tvNovel2;

  @NonNull
  public final TextView tvNovel3;

  /**
   * Only assigns references that bind has already found; nothing is searched or checked here.
   */
  private ActivityReadingDemoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnDirectReading, @NonNull LinearLayout layoutNovel1,
      @NonNull LinearLayout layoutNovel2, @NonNull LinearLayout layoutNovel3,
      @NonNull TextView tvAuthor1, @NonNull TextView tvAuthor2, @NonNull TextView tvAuthor3,
      @NonNull TextView tvNovel1, @NonNull TextView tvNovel2, @NonNull TextView tvNovel3) {
    this.rootView = rootView;
    this.btnDirectReading = btnDirectReading;
    this.layoutNovel1 = layoutNovel1;
    this.layoutNovel2 = layoutNovel2;
    this.layoutNovel3 = layoutNovel3;
    this.tvAuthor1 = tvAuthor1;
    this.tvAuthor2 = tvAuthor2;
    this.tvAuthor3 = tvAuthor3;
    this.tvNovel1 = tvNovel1;
    this.tvNovel2 = tvNovel2;
    this.tvNovel3 = tvNovel3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching the root; attaching is done just below when requested.
    View root = inflater.inflate(R.layout.activity_reading_demo, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingDemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before every search, so a null result breaks out with id naming exactly the
    // view that was not found; later views are not searched once one is missing.
    missingId: {
      id = R.id.btnDirectReading;
      TextView btnDirectReading = ViewBindings.findChildViewById(rootView, id);
      if (btnDirectReading == null) {
        break missingId;
      }

      id = R.id.layoutNovel1;
      LinearLayout layoutNovel1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovel1 == null) {
        break missingId;
      }

      id = R.id.layoutNovel2;
      LinearLayout layoutNovel2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovel2 == null) {
        break missingId;
      }

      id = R.id.layoutNovel3;
      LinearLayout layoutNovel3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNovel3 == null) {
        break missingId;
      }

      id = R.id.tvAuthor1;
      TextView tvAuthor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor1 == null) {
        break missingId;
      }

      id = R.id.tvAuthor2;
      TextView tvAuthor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor2 == null) {
        break missingId;
      }

      id = R.id.tvAuthor3;
      TextView tvAuthor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor3 == null) {
        break missingId;
      }

      id = R.id.tvNovel1;
      TextView tvNovel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNovel1 == null) {
        break missingId;
      }

      id = R.id.tvNovel2;
      TextView tvNovel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNovel2 == null) {
        break missingId;
      }

      id = R.id.tvNovel3;
      TextView tvNovel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNovel3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a NestedScrollView makes
      // this cast throw ClassCastException.
      return new ActivityReadingDemoBinding((NestedScrollView) rootView, btnDirectReading,
          layoutNovel1, layoutNovel2, layoutNovel3, tvAuthor1, tvAuthor2, tvAuthor3, tvNovel1,
          tvNovel2, tvNovel3);
    }
    // Turns the failed ID into its package:id/entry name; for example, a tree without tvAuthor2
    // breaks with id set to R.id.tvAuthor2, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
