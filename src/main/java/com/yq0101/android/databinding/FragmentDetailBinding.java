/*
 * Wraps the fragment_detail layout, whose root is a ScrollView, and gives callers typed references
 * to the rating, popularity and interaction text views, their background views, tag views and a
 * rating Group. bind checks eighteen child ids in a fixed order and throws on the first one
 * missing. Of those, it keeps sixteen and passes them to the constructor together with the cast
 * root. The inflate overloads only create the view tree and then delegate to bind, so every caller
 * gets the same checks.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Filled from the gRating id. Because it is a ConstraintLayout Group, a visibility change on it
   * applies to every view it references, so it can show or hide the rating block as one unit.
   */
  @NonNull
  public final Group ratingGroup;

  /**
   * Filled from the child with id root, which is a descendant of rootView and not the ScrollView
   * itself. Code that changes constraints should use this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvInteraction;

  @NonNull
  public final AppCompatTextView tvInteractionLabel;

  @NonNull
  public final AppCompatTextView tvNovelDescription;

  @NonNull
  public final AppCompatTextView tvPopularity;

  @NonNull
  public final AppCompatTextView tvPopularityLabel;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRatingKey;

  @NonNull
  public final AppCompatTextView tvTag;

  /**
   * This is the project's UITextView, not an AppCompatTextView. The lookup is an unchecked generic
   * cast, so a view of another class under tvTag1 fails with a ClassCastException when it is
   * assigned in bind.
   */
  @NonNull
  public final UITextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTowType;

  /**
   * The four View fields carry no behaviour of their own here. They are plain views whose only
   * typed use is layout, background or visibility.
   */
  @NonNull
  public final View vInteractionBg;

  @NonNull
  public final View vInterval;

  @NonNull
  public final View vPopularityBg;

  @NonNull
  public final View vRatingViewBg;

  /**
   * bind passes the arguments positionally, so their order must match this parameter list.
   * Swapping two AppCompatTextView parameters would compile but bind the wrong views.
   */
  public FragmentDetailBinding(@NonNull ScrollView rootView, @NonNull Group ratingGroup,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvInteraction,
      @NonNull AppCompatTextView tvInteractionLabel, @NonNull AppCompatTextView tvNovelDescription,
      @NonNull AppCompatTextView tvPopularity, @NonNull AppCompatTextView tvPopularityLabel,
      @NonNull AppCompatTextView tvRating, @NonNull AppCompatTextView tvRatingKey,
      @NonNull AppCompatTextView tvTag, @NonNull UITextView tvTag1,
      @NonNull AppCompatTextView tvTowType, @NonNull View vInteractionBg, @NonNull View vInterval,
      @NonNull View vPopularityBg, @NonNull View vRatingViewBg) {
    this.rootView = rootView;
    this.ratingGroup = ratingGroup;
    this.rootLayout = rootLayout;
    this.tvInteraction = tvInteraction;
    this.tvInteractionLabel = tvInteractionLabel;
    this.tvNovelDescription = tvNovelDescription;
    this.tvPopularity = tvPopularity;
    this.tvPopularityLabel = tvPopularityLabel;
    this.tvRating = tvRating;
    this.tvRatingKey = tvRatingKey;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.tvTowType = tvTowType;
    this.vInteractionBg = vInteractionBg;
    this.vInterval = vInterval;
    this.vPopularityBg = vPopularityBg;
    this.vRatingViewBg = vRatingViewBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only provides layout params. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the code after the labelled block can report
    // which view was missing.
    int id;
    missingId: {
      id = R.id.gRating;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      // linearLayout2 and tvBio are required to exist but are not stored. Deleting either from the
      // layout still breaks binding.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // tvBio is typed as a plain TextView, so any TextView subclass is accepted at this id.
      id = R.id.tvBio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_interaction;
      AppCompatTextView tvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvInteraction == null) {
        break missingId;
      }

      id = R.id.tv_interaction_label;
      AppCompatTextView tvInteractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionLabel == null) {
        break missingId;
      }

      id = R.id.tvNovelDescription;
      AppCompatTextView tvNovelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelDescription == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_popularity_label;
      AppCompatTextView tvPopularityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityLabel == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvRatingKey;
      AppCompatTextView tvRatingKey = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingKey == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTag1;
      UITextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tvTowType;
      AppCompatTextView tvTowType = ViewBindings.findChildViewById(rootView, id);
      if (tvTowType == null) {
        break missingId;
      }

      id = R.id.v_interaction_bg;
      View vInteractionBg = ViewBindings.findChildViewById(rootView, id);
      if (vInteractionBg == null) {
        break missingId;
      }

      id = R.id.vInterval;
      View vInterval = ViewBindings.findChildViewById(rootView, id);
      if (vInterval == null) {
        break missingId;
      }

      id = R.id.v_popularity_bg;
      View vPopularityBg = ViewBindings.findChildViewById(rootView, id);
      if (vPopularityBg == null) {
        break missingId;
      }

      id = R.id.vRatingViewBg;
      View vRatingViewBg = ViewBindings.findChildViewById(rootView, id);
      if (vRatingViewBg == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eighteen lookups succeed. A root of the wrong type
      // therefore surfaces as a ClassCastException here.
      return new FragmentDetailBinding((ScrollView) rootView, ratingGroup, root, tvInteraction,
          tvInteractionLabel, tvNovelDescription, tvPopularity, tvPopularityLabel, tvRating,
          tvRatingKey, tvTag, tvTag1, tvTowType, vInteractionBg, vInterval, vPopularityBg,
          vRatingViewBg);
    }
    // For example, if vInterval is missing, the first fifteen lookups pass, id is R.id.vInterval,
    // and the message names that entry in package:id/vInterval form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
