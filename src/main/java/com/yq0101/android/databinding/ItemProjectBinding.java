/*
 * Gives typed access to a project list item: a UILinearLayout root holding an image, a
 * CollectView, a nested LinearLayout and eight AppCompatTextView labels. inflate builds
 * item_project and passes the root to bind. bind checks eleven children by id in field order and
 * throws with the resource name of the first one absent. It then builds the binding with the root
 * passed twice, once as rootView and once as itemProjectRoot.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.app.core.widget.customview.CollectView;
import com.yq0101.yqmvvm.widget.alpha.UILinearLayout;

/**
 * Item 项目页面
 */
public final class ItemProjectBinding implements ViewBinding {
  /**
   * Both this field and itemProjectRoot hold the view given to bind, and getRoot exposes this one.
   */
  @NonNull
  private final UILinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemProjectAuthor;

  @NonNull
  public final CollectView itemProjectCollect;

  @NonNull
  public final AppCompatTextView itemProjectContent;

  @NonNull
  public final AppCompatTextView itemProjectDate;

  @NonNull
  public final AppCompatImageView itemProjectImageview;

  @NonNull
  public final AppCompatTextView itemProjectNew;

  /**
   * A public alias of the root, taken by a cast rather than an id lookup, so it never appears on
   * the error path.
   */
  @NonNull
  public final UILinearLayout itemProjectRoot;

  @NonNull
  public final AppCompatTextView itemProjectTitle;

  @NonNull
  public final AppCompatTextView itemProjectTop;

  /**
   * A LinearLayout found by id inside the tree, unlike the root, so it can be the view reported
   * missing.
   */
  @NonNull
  public final LinearLayout itemProjectToplinear;

  @NonNull
  public final AppCompatTextView itemProjectType;

  @NonNull
  public final AppCompatTextView itemProjectType1;

  /**
   * Parameters follow the field order. This private constructor is called only from bind.
   */
  private ItemProjectBinding(@NonNull UILinearLayout rootView,
      @NonNull AppCompatTextView itemProjectAuthor, @NonNull CollectView itemProjectCollect,
      @NonNull AppCompatTextView itemProjectContent, @NonNull AppCompatTextView itemProjectDate,
      @NonNull AppCompatImageView itemProjectImageview, @NonNull AppCompatTextView itemProjectNew,
      @NonNull UILinearLayout itemProjectRoot, @NonNull AppCompatTextView itemProjectTitle,
      @NonNull AppCompatTextView itemProjectTop, @NonNull LinearLayout itemProjectToplinear,
      @NonNull AppCompatTextView itemProjectType, @NonNull AppCompatTextView itemProjectType1) {
    this.rootView = rootView;
    this.itemProjectAuthor = itemProjectAuthor;
    this.itemProjectCollect = itemProjectCollect;
    this.itemProjectContent = itemProjectContent;
    this.itemProjectDate = itemProjectDate;
    this.itemProjectImageview = itemProjectImageview;
    this.itemProjectNew = itemProjectNew;
    this.itemProjectRoot = itemProjectRoot;
    this.itemProjectTitle = itemProjectTitle;
    this.itemProjectTop = itemProjectTop;
    this.itemProjectToplinear = itemProjectToplinear;
    this.itemProjectType = itemProjectType;
    this.itemProjectType1 = itemProjectType1;
  }

  @Override
  @NonNull
  public UILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends layout params during inflation, while the item itself is returned. A true
   * attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the eleven lookups, so a break leaves it on the first
    // missing view. For example, if author through date were found, item_project_imageview is
    // reported.
    missingId: {
      id = R.id.item_project_author;
      AppCompatTextView itemProjectAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectAuthor == null) {
        break missingId;
      }

      id = R.id.item_project_collect;
      CollectView itemProjectCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectCollect == null) {
        break missingId;
      }

      id = R.id.item_project_content;
      AppCompatTextView itemProjectContent = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectContent == null) {
        break missingId;
      }

      id = R.id.item_project_date;
      AppCompatTextView itemProjectDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectDate == null) {
        break missingId;
      }

      id = R.id.item_project_imageview;
      AppCompatImageView itemProjectImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectImageview == null) {
        break missingId;
      }

      id = R.id.item_project_new;
      AppCompatTextView itemProjectNew = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectNew == null) {
        break missingId;
      }

      // This cast sits between the lookups. A wrong root type throws ClassCastException only if
      // author through new were all found; otherwise the earlier missing view is reported first.
      UILinearLayout itemProjectRoot = (UILinearLayout) rootView;

      id = R.id.item_project_title;
      AppCompatTextView itemProjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectTitle == null) {
        break missingId;
      }

      id = R.id.item_project_top;
      AppCompatTextView itemProjectTop = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectTop == null) {
        break missingId;
      }

      id = R.id.item_project_toplinear;
      LinearLayout itemProjectToplinear = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectToplinear == null) {
        break missingId;
      }

      id = R.id.item_project_type;
      AppCompatTextView itemProjectType = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectType == null) {
        break missingId;
      }

      id = R.id.item_project_type1;
      AppCompatTextView itemProjectType1 = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectType1 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every looked-up field in the new
      // binding is non-null.
      return new ItemProjectBinding((UILinearLayout) rootView, itemProjectAuthor, itemProjectCollect,
          itemProjectContent, itemProjectDate, itemProjectImageview, itemProjectNew, itemProjectRoot,
          itemProjectTitle, itemProjectTop, itemProjectToplinear, itemProjectType, itemProjectType1);
    }
    // The message has the form "Missing required view with ID: " plus a resource name ending in
    // the missing id, such as ":id/item_project_type1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
