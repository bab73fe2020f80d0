/*
 * Binds the activity_novel_detail layout, whose root is a NestedScrollView, to sixteen typed view
 * references: four action TextViews, the cover ImageView, two LinearLayouts and nine text views
 * for title, author, category, status, word count, chapter count, latest chapter, intro and
 * reading progress. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or call bind on a view tree they already have. bind resolves every child
 * before building the object, so an instance always holds all sixteen references, and getRoot
 * hands back the scroll view to use as screen content.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references never change after binding.
 */
public final class ActivityNovelDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; typed as
   * NestedScrollView because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAddToBookshelf;

  @NonNull
  public final TextView btnChapterList;

  @NonNull
  public final TextView btnContinueReading;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView ivNovelCover;

  @NonNull
  public final LinearLayout layoutLatestChapter;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvLatestChapter;

  @NonNull
  public final TextView tvNovelAuthor;

  @NonNull
  public final TextView tvNovelCategory;

  @NonNull
  public final TextView tvNovelIntro;

  @NonNull
  public final TextView tvNovelStatus;

  @NonNull
  public final TextView tvNovelTitle;

  @NonNull
  public final TextView tvNovelWordCount;

  @NonNull
  public final TextView tvReadingProgress;

  /**
   * Stores references that bind has already checked for null; it does no lookup or validation of
   * its own.
   */
  private ActivityNovelDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnAddToBookshelf, @NonNull TextView btnChapterList,
      @NonNull TextView btnContinueReading, @NonNull TextView btnDownload,
      @NonNull ImageView ivNovelCover, @NonNull LinearLayout layoutLatestChapter,
      @NonNull LinearLayout layoutTags, @NonNull TextView tvChapterCount,
      @NonNull TextView tvLatestChapter, @NonNull TextView tvNovelAuthor,
      @NonNull TextView tvNovelCategory, @NonNull TextView tvNovelIntro,
      @NonNull TextView tvNovelStatus, @NonNull TextView tvNovelTitle,
      @NonNull TextView tvNovelWordCount, @NonNull TextView tvReadingProgress) {
    this.rootView = rootView;
    this.btnAddToBookshelf = btnAddToBookshelf;
    this.btnChapterList = btnChapterList;
    this.btnContinueReading = btnContinueReading;
    this.btnDownload = btnDownload;
    this.ivNovelCover = ivNovelCover;
    this.layoutLatestChapter = layoutLatestChapter;
    this.layoutTags = layoutTags;
    this.tvChapterCount = tvChapterCount;
    this.tvLatestChapter = tvLatestChapter;
    this.tvNovelAuthor = tvNovelAuthor;
    this.tvNovelCategory = tvNovelCategory;
    this.tvNovelIntro = tvNovelIntro;
    this.tvNovelStatus = tvNovelStatus;
    this.tvNovelTitle = tvNovelTitle;
    this.tvNovelWordCount = tvNovelWordCount;
    this.tvReadingProgress = tvReadingProgress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it to build layout params for the
    // root without adding the root; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_novel_detail, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same checks as a view
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityNovelDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores the ID it is about to search for before searching, so when a lookup returns
    // null and breaks out, id still names the view that was missing; the order of lookups only
    // decides which missing view is reported first.
    missingId: {
      id = R.id.btnAddToBookshelf;
      TextView btnAddToBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBookshelf == null) {
        break missingId;
      }

      id = R.id.btnChapterList;
      TextView btnChapterList = ViewBindings.findChildViewById(rootView, id);
      if (btnChapterList == null) {
        break missingId;
      }

      id = R.id.btnContinueReading;
      TextView btnContinueReading = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueReading == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ivNovelCover;
      ImageView ivNovelCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelCover == null) {
        break missingId;
      }

      id = R.id.layoutLatestChapter;
      LinearLayout layoutLatestChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestChapter == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      id = R.id.tvChapterCount;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tvLatestChapter;
      TextView tvLatestChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestChapter == null) {
        break missingId;
      }

      id = R.id.tvNovelAuthor;
      TextView tvNovelAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelAuthor == null) {
        break missingId;
      }

      id = R.id.tvNovelCategory;
      TextView tvNovelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelCategory == null) {
        break missingId;
      }

      id = R.id.tvNovelIntro;
      TextView tvNovelIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelIntro == null) {
        break missingId;
      }

      id = R.id.tvNovelStatus;
      TextView tvNovelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelStatus == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      TextView tvNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTitle == null) {
        break missingId;
      }

      id = R.id.tvNovelWordCount;
      TextView tvNovelWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelWordCount == null) {
        break missingId;
      }

      id = R.id.tvReadingProgress;
      TextView tvReadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingProgress == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // given root is not a NestedScrollView.
      return new ActivityNovelDetailBinding((NestedScrollView) rootView, btnAddToBookshelf,
          btnChapterList, btnContinueReading, btnDownload, ivNovelCover, layoutLatestChapter,
          layoutTags, tvChapterCount, tvLatestChapter, tvNovelAuthor, tvNovelCategory, tvNovelIntro,
          tvNovelStatus, tvNovelTitle, tvNovelWordCount, tvReadingProgress);
    }
    // Reached only through a break, with id holding the failed lookup; for example, with no
    // btnDownload in the tree, id is R.id.btnDownload and getResourceName yields its full name in
    // package:id/entry form, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: a layout lacking any of the sixteen views always ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
