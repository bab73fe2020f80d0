/*
 * Binds the activity_audit_layout layout, a MagicIndicator tab strip over a ViewPager2, plus a
 * clear button, a background view and a constraint Group, to typed fields. Both inflate overloads
 * create the layout and pass it to bind. bind resolves five children in a fixed order and stores
 * every one of them; it throws a NullPointerException naming the first ID it cannot find.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UITextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityAuditLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to all the views it references.
   */
  @NonNull
  public final Group gClearView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final UITextView tvClear;

  /**
   * Plain View bound by the vBg ID; only View methods apply without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityAuditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gClearView, @NonNull MagicIndicator magicIndicator,
      @NonNull UITextView tvClear, @NonNull View vBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.gClearView = gClearView;
    this.magicIndicator = magicIndicator;
    this.tvClear = tvClear;
    this.vBg = vBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while inflation stays detached; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_audit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming that view, so only the first missing ID in this
    // order reaches the exception. For example, if gClearView is absent, the later views are never
    // looked up.
    missingId: {
      id = R.id.gClearView;
      Group gClearView = ViewBindings.findChildViewById(rootView, id);
      if (gClearView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tvClear;
      UITextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to ConstraintLayout here.
      return new ActivityAuditLayoutBinding((ConstraintLayout) rootView, gClearView,
          magicIndicator, tvClear, vBg, viewPager);
    }
    // Uses the resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
