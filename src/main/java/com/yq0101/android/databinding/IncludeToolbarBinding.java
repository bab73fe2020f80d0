/*
 * Binds the include_toolbar layout, whose root is itself the Toolbar. bind requires three
 * children, the magic indicator and two text views with ids tv_center_title and tv_save, and
 * checks them in that order. Only the indicator is kept as a field, beside the root, which is
 * exposed as both rootView and toolbar. The inflate methods build the tree from the layout
 * resource and hand its root to bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MagicIndicator toolbarMagicIndicator;

  public IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull MagicIndicator toolbarMagicIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarMagicIndicator = toolbarMagicIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error then names.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both tv_center_title and
    // tv_save are absent, the error names only tv_center_title.
    missingId: {
      id = R.id.toolbar_magic_indicator;
      MagicIndicator toolbarMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMagicIndicator == null) {
        break missingId;
      }

      // tv_center_title and tv_save must exist for bind to succeed, though neither is stored in
      // the binding.
      id = R.id.tv_center_title;
      AppCompatTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView and toolbar receive the same Toolbar instance.
      return new IncludeToolbarBinding((Toolbar) rootView, toolbar, toolbarMagicIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the Toolbar as the returned root, which
    // bind casts.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
