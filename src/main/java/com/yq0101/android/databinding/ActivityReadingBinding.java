/*
 * Wraps the inflated activity_reading layout, whose root is a DrawerLayout, in a holder of typed
 * references to its top and bottom bars, chapter buttons, chapter list, seek bar, title and
 * progress texts, centre tap area and ViewPager2. inflate creates the tree and hands its root to
 * bind. bind resolves each child by ID in turn and throws naming the first one it cannot find. The
 * two-argument constructor takes a root and a centre view and fills the remaining fields by
 * looking them up under the root. The root DrawerLayout is stored twice, as rootView and as
 * drawerLayout.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yq0101.android.R;

/**
 * View binding for activity_reading: the root DrawerLayout and its required child views.
 */
public final class ActivityReadingBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * This is a plain View found by the centerClickArea ID. It is the only field that the
   * two-argument constructor takes from its caller rather than from a lookup.
   */
  @NonNull
  public final View centerClickArea;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnCatalog;

  @NonNull
  public final LinearLayout btnNextChapter;

  @NonNull
  public final LinearLayout btnPrevChapter;

  @NonNull
  public final LinearLayout btnSettings;

  /**
   * This is the same object as rootView in both construction paths.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final SeekBar seekBarChapter;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final AppCompatTextView tvChapterProgress;

  @NonNull
  public final AppCompatTextView tvChapterTitle;

  @NonNull
  public final AppCompatTextView tvNovelTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments follow the full constructor's parameter order. centerClickArea from the caller
   * goes in the eighth position, and rootView is repeated in the ninth as drawerLayout.
   */
  public ActivityReadingBinding(@NonNull DrawerLayout rootView, @NonNull View centerClickArea) {
    // Looks the other views up under the root.
    this(rootView, rootView.findViewById(R.id.bottomBar),
        rootView.findViewById(R.id.btnBack),
        rootView.findViewById(R.id.btnCatalog),
        rootView.findViewById(R.id.btnNextChapter),
        rootView.findViewById(R.id.btnPrevChapter),
        rootView.findViewById(R.id.btnSettings),
        centerClickArea,
        rootView,
        rootView.findViewById(R.id.rvChapters),
        rootView.findViewById(R.id.seekBarChapter),
        rootView.findViewById(R.id.topBar),
        rootView.findViewById(R.id.tvChapterProgress),
        rootView.findViewById(R.id.tvChapterTitle),
        rootView.findViewById(R.id.tvNovelTitle),
        rootView.findViewById(R.id.viewPager));
  }

  /**
   * This constructor stores every argument as given, with no lookups or checks. bind reaches it
   * only after all lookups have succeeded.
   */
  public ActivityReadingBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnCatalog,
      @NonNull LinearLayout btnNextChapter,
      @NonNull LinearLayout btnPrevChapter,
      @NonNull LinearLayout btnSettings,
      @NonNull View centerClickArea,
      @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView rvChapters,
      @NonNull SeekBar seekBarChapter,
      @NonNull LinearLayout topBar,
      @NonNull AppCompatTextView tvChapterProgress,
      @NonNull AppCompatTextView tvChapterTitle,
      @NonNull AppCompatTextView tvNovelTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnCatalog = btnCatalog;
    this.btnNextChapter = btnNextChapter;
    this.btnPrevChapter = btnPrevChapter;
    this.btnSettings = btnSettings;
    this.centerClickArea = centerClickArea;
    this.drawerLayout = drawerLayout;
    this.rvChapters = rvChapters;
    this.seekBarChapter = seekBarChapter;
    this.topBar = topBar;
    this.tvChapterProgress = tvChapterProgress;
    this.tvChapterTitle = tvChapterTitle;
    this.tvNovelTitle = tvNovelTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become params for any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the DrawerLayout root rather than parent. A
    // non-null parent still supplies layout params. Attaching is then done by addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing ID is reported.
    int id;
    // Breaking out of this labeled block skips the return, leaving id set to the ID whose lookup
    // gave null. For example, if btnSettings is absent, bottomBar through btnPrevChapter resolve,
    // and then the exception names btnSettings' ID.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCatalog;
      LinearLayout btnCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnCatalog == null) {
        break missingId;
      }

      id = R.id.btnNextChapter;
      LinearLayout btnNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnNextChapter == null) {
        break missingId;
      }

      id = R.id.btnPrevChapter;
      LinearLayout btnPrevChapter = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevChapter == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.centerClickArea;
      View centerClickArea = ViewBindings.findChildViewById(rootView, id);
      if (centerClickArea == null) {
        break missingId;
      }

      // The root itself becomes drawerLayout. The cast throws ClassCastException if the root is
      // not a DrawerLayout, which can happen only after the seven lookups above have succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // rvChapters, seekBarChapter, the bars, the text views and viewPager must all exist.
      id = R.id.rvChapters;
      // A lookup that fails from here on also breaks out with id naming that view.
      RecyclerView rvChapters = ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.seekBarChapter;
      SeekBar seekBarChapter = ViewBindings.findChildViewById(rootView, id);
      if (seekBarChapter == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvChapterProgress;
      AppCompatTextView tvChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      AppCompatTextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      AppCompatTextView tvNovelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView again cannot fail here, because the drawerLayout step already performed
      // the same cast.
      return new ActivityReadingBinding((DrawerLayout) rootView, bottomBar, btnBack, btnCatalog, btnNextChapter, btnPrevChapter, btnSettings, centerClickArea, drawerLayout, rvChapters, seekBarChapter, topBar, tvChapterProgress, tvChapterTitle, tvNovelTitle, viewPager);
    }
    // getResourceName turns the failed numeric ID into the package:id/entry form used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
