/*
 * Binds the download toolbar layout: a ConstraintLayout root holding a circular progress indicator
 * and two text views for the percentage and the title. inflate creates the tree and passes it to
 * bind. bind requires all three children and stores them, or fails with the ID of the first one
 * missing.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yq0101.android.R;
import com.yq0101.android.R;

public final class LayoutDownloadToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator pbDownload;

  @NonNull
  public final TextView tvDownloadPercent;

  @NonNull
  public final TextView tvDownloadTitle;

  public LayoutDownloadToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator pbDownload, @NonNull TextView tvDownloadPercent,
      @NonNull TextView tvDownloadTitle) {
    this.rootView = rootView;
    this.pbDownload = pbDownload;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvDownloadTitle = tvDownloadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same attach pattern as the other bindings: the inflater never attaches, and parent only
    // supplies layout parameters. The addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_download_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run pbDownload, then the percent text, then the title. The first null breaks here to
    // the error, with id naming that view.
    missingId: {
      id = R.id.pbDownload;
      CircularProgressIndicator pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      TextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvDownloadTitle;
      TextView tvDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTitle == null) {
        break missingId;
      }

      // A root that isn't a ConstraintLayout fails at this cast with ClassCastException, and only
      // after all three children were found.
      return new LayoutDownloadToolbarBinding((ConstraintLayout) rootView, pbDownload,
          tvDownloadPercent, tvDownloadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
