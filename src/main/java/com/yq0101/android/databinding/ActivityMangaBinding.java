/*
 * Binds the activity_manga layout, whose FrameLayout root holds a ReaderInfoBarView, a MangaMenu,
 * a WebtoonRecyclerView, a WebtoonFrame and an included read-cover layout. bind finds each child
 * by id and wraps the included layout in its own ReadCoverLatoutBinding. The root is exposed
 * twice, as rootView and as rootFrame. inflate always finishes in bind, so a missing id surfaces
 * as a NullPointerException from either path.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.ireader.widget.manga.MangaMenu;
import com.yq0101.android.ireader.widget.manga.ReaderInfoBarView;
import com.yq0101.android.ireader.widget.manga.WebtoonFrame;
import com.yq0101.android.ireader.widget.manga.WebtoonRecyclerView;

public final class ActivityMangaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ReaderInfoBarView infobar;

  @NonNull
  public final MangaMenu mangaMenu;

  /**
   * Holds a nested binding for the child with id read_cover, not the view itself. That layout's
   * views are reached through this object.
   */
  @NonNull
  public final ReadCoverLatoutBinding readCover;

  @NonNull
  public final WebtoonRecyclerView recyclerView;

  /**
   * Not looked up by id. It is the root view cast to FrameLayout, so it is the same object as
   * rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final WebtoonFrame webtoonFrame;

  public ActivityMangaBinding(@NonNull FrameLayout rootView,
      @NonNull ReaderInfoBarView infobar, @NonNull MangaMenu mangaMenu,
      @NonNull ReadCoverLatoutBinding readCover, @NonNull WebtoonRecyclerView recyclerView,
      @NonNull FrameLayout rootFrame, @NonNull WebtoonFrame webtoonFrame) {
    this.rootView = rootView;
    this.infobar = infobar;
    this.mangaMenu = mangaMenu;
    this.readCover = readCover;
    this.recyclerView = recyclerView;
    this.rootFrame = rootFrame;
    this.webtoonFrame = webtoonFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout params while inflating. The root is attached
   * only when attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static ActivityMangaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.infobar;
      ReaderInfoBarView infobar = ViewBindings.findChildViewById(rootView, id);
      if (infobar == null) {
        break missingId;
      }

      id = R.id.manga_menu;
      MangaMenu mangaMenu = ViewBindings.findChildViewById(rootView, id);
      if (mangaMenu == null) {
        break missingId;
      }

      // Fetched as a plain View first so the null check runs before the nested binding is built
      // from it.
      id = R.id.read_cover;
      View readCover = ViewBindings.findChildViewById(rootView, id);
      if (readCover == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included root is found, before recycler_view
      // and webtoon_frame are checked.
      ReadCoverLatoutBinding binding_readCover = ReadCoverLatoutBinding.bind(readCover);

      id = R.id.recycler_view;
      WebtoonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast happens in the middle of the sequence. A root that is not a FrameLayout throws
      // ClassCastException before webtoon_frame is looked up.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.webtoon_frame;
      WebtoonFrame webtoonFrame = ViewBindings.findChildViewById(rootView, id);
      if (webtoonFrame == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootFrame.
      return new ActivityMangaBinding((FrameLayout) rootView, infobar, mangaMenu,
          binding_readCover, recyclerView, rootFrame, webtoonFrame);
    }
    // For example, if recycler_view is absent, id is R.id.recycler_view here and webtoon_frame is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
