/*
 * Gives typed access to one article list item: a UILinearLayout root, a CollectView, and seven
 * AppCompatTextView labels for author, content, date, flags and types. inflate builds
 * item_ariticle and forwards the root to bind. bind fills every field, or throws naming the first
 * child it cannot find.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.app.core.widget.customview.CollectView;
import com.yq0101.yqmvvm.widget.alpha.UILinearLayout;

/**
 * Item 首页文章数据
 */
public final class ItemAriticleBinding implements ViewBinding {
  /**
   * rootView and itemArticleRoot refer to the same object, since both come from the view passed to
   * bind.
   */
  @NonNull
  private final UILinearLayout rootView;

  /**
   * Not searched for by id. bind takes it straight from the root, so it can never be the view
   * named in the missing-view error.
   */
  @NonNull
  public final UILinearLayout itemArticleRoot;

  @NonNull
  public final AppCompatTextView itemHomeAuthor;

  @NonNull
  public final CollectView itemHomeCollect;

  @NonNull
  public final AppCompatTextView itemHomeContent;

  @NonNull
  public final AppCompatTextView itemHomeDate;

  @NonNull
  public final AppCompatTextView itemHomeNew;

  @NonNull
  public final AppCompatTextView itemHomeTop;

  @NonNull
  public final AppCompatTextView itemHomeType1;

  @NonNull
  public final AppCompatTextView itemHomeType2;

  private ItemAriticleBinding(@NonNull UILinearLayout rootView,
      @NonNull UILinearLayout itemArticleRoot, @NonNull AppCompatTextView itemHomeAuthor,
      @NonNull CollectView itemHomeCollect, @NonNull AppCompatTextView itemHomeContent,
      @NonNull AppCompatTextView itemHomeDate, @NonNull AppCompatTextView itemHomeNew,
      @NonNull AppCompatTextView itemHomeTop, @NonNull AppCompatTextView itemHomeType1,
      @NonNull AppCompatTextView itemHomeType2) {
    this.rootView = rootView;
    this.itemArticleRoot = itemArticleRoot;
    this.itemHomeAuthor = itemHomeAuthor;
    this.itemHomeCollect = itemHomeCollect;
    this.itemHomeContent = itemHomeContent;
    this.itemHomeDate = itemHomeDate;
    this.itemHomeNew = itemHomeNew;
    this.itemHomeTop = itemHomeTop;
    this.itemHomeType1 = itemHomeType1;
    this.itemHomeType2 = itemHomeType2;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAriticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation, and the inflated item itself
   * is what gets bound and returned. A true attachToParent with a null parent throws from addView.
   */
  @NonNull
  public static ItemAriticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ariticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAriticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is updated before each one. After a break it names the
    // first absent view: if author, collect and content were found but date was not,
    // item_home_date is reported.
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when every child id is present.
      UILinearLayout itemArticleRoot = (UILinearLayout) rootView;

      id = R.id.item_home_author;
      AppCompatTextView itemHomeAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAuthor == null) {
        break missingId;
      }

      id = R.id.item_home_collect;
      CollectView itemHomeCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCollect == null) {
        break missingId;
      }

      id = R.id.item_home_content;
      AppCompatTextView itemHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeContent == null) {
        break missingId;
      }

      id = R.id.item_home_date;
      AppCompatTextView itemHomeDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeDate == null) {
        break missingId;
      }

      id = R.id.item_home_new;
      AppCompatTextView itemHomeNew = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNew == null) {
        break missingId;
      }

      id = R.id.item_home_top;
      AppCompatTextView itemHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTop == null) {
        break missingId;
      }

      id = R.id.item_home_type1;
      AppCompatTextView itemHomeType1 = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeType1 == null) {
        break missingId;
      }

      id = R.id.item_home_type2;
      AppCompatTextView itemHomeType2 = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeType2 == null) {
        break missingId;
      }

      return new ItemAriticleBinding((UILinearLayout) rootView, itemArticleRoot, itemHomeAuthor,
          itemHomeCollect, itemHomeContent, itemHomeDate, itemHomeNew, itemHomeTop, itemHomeType1,
          itemHomeType2);
    }
    // getResourceName turns id into a readable name for the message. The exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
