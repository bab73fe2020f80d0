/*
 * Gives typed access to the share-article layout: a NestedScrollView root, title and url inputs,
 * and submit and username labels. inflate builds fragment_share_ariticle and passes its root to
 * bind, and bind can also be called on a tree that already exists. The constructor runs only after
 * bind has found every required child, so a returned binding is never partly filled.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;

/**
 * 分享文章
 */
public final class FragmentShareAriticleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView after the child lookups
   * succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView shareSubmit;

  @NonNull
  public final EditText shareTitle;

  @NonNull
  public final EditText shareUrl;

  @NonNull
  public final AppCompatTextView shareUsername;

  private FragmentShareAriticleBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView shareSubmit, @NonNull EditText shareTitle,
      @NonNull EditText shareUrl, @NonNull AppCompatTextView shareUsername) {
    this.rootView = rootView;
    this.shareSubmit = shareSubmit;
    this.shareTitle = shareTitle;
    this.shareUrl = shareUrl;
    this.shareUsername = shareUsername;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAriticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false lets the parent supply layout params, yet returns
   * the inflated root instead of the parent. addView then attaches it by hand, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentShareAriticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_ariticle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAriticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break carries the first missing view to the error path.
    // The checks run in the order submit, title, url, username.
    missingId: {
      id = R.id.share_submit;
      AppCompatTextView shareSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shareSubmit == null) {
        break missingId;
      }

      id = R.id.share_title;
      EditText shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_url;
      EditText shareUrl = ViewBindings.findChildViewById(rootView, id);
      if (shareUrl == null) {
        break missingId;
      }

      id = R.id.share_username;
      AppCompatTextView shareUsername = ViewBindings.findChildViewById(rootView, id);
      if (shareUsername == null) {
        break missingId;
      }

      return new FragmentShareAriticleBinding((NestedScrollView) rootView, shareSubmit, shareTitle,
          shareUrl, shareUsername);
    }
    // Reports the missing view by resource name, such as one ending in ":id/share_url", not by its
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
