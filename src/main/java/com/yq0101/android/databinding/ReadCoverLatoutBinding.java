/*
 * Gives typed access to the views of the read_cover_latout layout, whose root is a
 * SwipeInterceptLayout. inflate builds the view tree and hands its root to bind. bind looks up
 * each required child by id in a fixed order, and only when all of them are present does it call
 * the constructor, which stores them in final fields. The root is stored twice, as rootView for
 * getRoot and as cCover, so both names point at one object. A missing child stops binding with a
 * NullPointerException naming that id, so a layout edit that drops or renames an id fails at bind
 * time.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;
import com.yq0101.android.app.core.widget.TopCropImageView;
import com.yq0101.android.ui.widget.ExpandTextView;
import com.yq0101.android.ui.widget.SwipeInterceptLayout;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

public final class ReadCoverLatoutBinding implements ViewBinding {
  @NonNull
  public final SwipeInterceptLayout rootView;

  @NonNull
  public final Group gRating;

  @NonNull
  public final UIImageView ivCover;

  @NonNull
  public final TopCropImageView ivCoverBg;

  @NonNull
  public final UIImageView ivHead;

  @NonNull
  public final LinearLayout linearLayout;

  /** The whole cover (c_cover): the same view as rootView; hidden once reading starts. */
  @NonNull
  public final SwipeInterceptLayout cCover;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final UITextView tvGoRead;

  @NonNull
  public final AppCompatTextView tvInteraction;

  @NonNull
  public final AppCompatTextView tvNovelAuthor;

  @NonNull
  public final AppCompatTextView tvPopularity;

  @NonNull
  public final AppCompatTextView tvRating;

  @NonNull
  public final AppCompatTextView tvRatingKey;

  @NonNull
  public final View tvRatingViewBg;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final UITextView tvTag1;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTowType;

  /**
   * Takes linearLayout second, right after the root, unlike the field order; bind passes its
   * arguments in this same order, so a new view must be added at matching positions in both
   * places. Each argument is assumed non-null, which bind ensures by returning only after every
   * lookup succeeds.
   */
  public ReadCoverLatoutBinding(@NonNull SwipeInterceptLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull Group gRating,
      @NonNull UIImageView ivCover, @NonNull TopCropImageView ivCoverBg,
      @NonNull UIImageView ivHead,
      @NonNull RecyclerView rvComment, @NonNull ExpandTextView tvDesc,
      @NonNull UITextView tvGoRead,
      @NonNull AppCompatTextView tvInteraction,
      @NonNull AppCompatTextView tvNovelAuthor, @NonNull AppCompatTextView tvPopularity,
      @NonNull AppCompatTextView tvRating,
      @NonNull AppCompatTextView tvRatingKey, @NonNull View tvRatingViewBg,
      @NonNull AppCompatTextView tvTag, @NonNull UITextView tvTag1,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTowType) {
    this.rootView = rootView;
    // cCover is not a separate child: it aliases the root, so changing visibility through cCover
    // affects the whole inflated tree.
    this.cCover = rootView;
    this.gRating = gRating;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivHead = ivHead;
    this.linearLayout = linearLayout;
    this.rvComment = rvComment;
    this.tvDesc = tvDesc;
    this.tvGoRead = tvGoRead;
    this.tvInteraction = tvInteraction;
    this.tvNovelAuthor = tvNovelAuthor;
    this.tvPopularity = tvPopularity;
    this.tvRating = tvRating;
    this.tvRatingKey = tvRatingKey;
    this.tvRatingViewBg = tvRatingViewBg;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.tvTitle = tvTitle;
    this.tvTowType = tvTowType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ReadCoverLatoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadCoverLatoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the root gets layout params suited to parent while
    // staying detached; it is added only when attachToParent is true, and bind runs on it either
    // way.
    View root = inflater.inflate(R.layout.read_cover_latout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadCoverLatoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit: a null lookup breaks out with id still set
    // to the missing view, and the success path returns from inside, so code after the block runs
    // only on failure.
    missingId: {
      id = R.id.gRating;
      // findChildViewById searches the root's descendants for the id; the result is cast to the
      // declared type on assignment, so a view of a different class fails with ClassCastException
      // rather than a missing-id error.
      Group gRating = ViewBindings.findChildViewById(rootView, id);
      if (gRating == null) {
        break missingId;
      }

      id = R.id.ivCover;
      UIImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverBg;
      TopCropImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.ivHead;
      UIImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvComment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      ExpandTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // bind fails if the layout lacks tvDescKey, though the constructor takes no such argument;
      // the same holds for tvInteractionLabel and tvPopularityLabel.
      id = R.id.tvDescKey;
      AppCompatTextView tvDescKey = ViewBindings.findChildViewById(rootView, id);
      if (tvDescKey == null) {
        break missingId;
      }

      id = R.id.tvGoRead;
      UITextView tvGoRead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRead == null) {
        break missingId;
      }

      // Resource ids here mix snake_case, as in tv_interaction, with camelCase, while the fields
      // are all camelCase, so search the layout by the id, not the field name.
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

      id = R.id.tvNovelAuthor;
      AppCompatTextView tvNovelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelAuthor == null) {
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

      id = R.id.tvRatingViewBg;
      View tvRatingViewBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingViewBg == null) {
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTowType;
      AppCompatTextView tvTowType = ViewBindings.findChildViewById(rootView, id);
      if (tvTowType == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a SwipeInterceptLayout; a root of
      // another type makes bind throw ClassCastException.
      return new ReadCoverLatoutBinding((SwipeInterceptLayout) rootView, linearLayout, gRating,
          ivCover, ivCoverBg, ivHead, rvComment, tvDesc, tvGoRead, tvInteraction,
          tvNovelAuthor, tvPopularity, tvRating, tvRatingKey,
          tvRatingViewBg, tvTag, tvTag1, tvTitle, tvTowType);
    }
    // getResourceName turns the saved id back into its full name, so if tvTag1 was the first
    // lookup to return null, the message ends in id/tvTag1 after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
