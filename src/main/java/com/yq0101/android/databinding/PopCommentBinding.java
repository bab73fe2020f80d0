/*
 * Gives typed access to the views of the pop_comment layout: a send TextView, a reply EditText and
 * a character-count TextView under a LinearLayout root. Both inflate overloads create the view
 * tree and hand its root to bind. bind can also be called directly on a root that is already
 * inflated. It looks up each child by id and returns an instance only when every lookup succeeds;
 * otherwise it throws, naming the first id that was not found.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

public final class PopCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final TextView tvCharCount;

  public PopCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull EditText etReply, @NonNull TextView tvCharCount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etReply = etReply;
    this.tvCharCount = tvCharCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. id is set before each lookup, so a break
    // leaves it holding the id whose lookup returned null. For example, a missing et_reply skips
    // the tv_char_count lookup, and et_reply is the id reported.
    missingId: {
      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_reply;
      EditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.tv_char_count;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }

      return new PopCommentBinding((LinearLayout) rootView, btnSend, etReply, tvCharCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
