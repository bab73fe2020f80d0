/*
 * Binds the comment dialog layout. inflate creates the view tree with a LinearLayout root, and
 * bind finds the close button, send button, comment input, comment list and paragraph text beneath
 * it; if one is absent, it fails with that view's ID. The constructors only store views. The one
 * taking just the root looks the children up itself and skips bind's checks.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.android.R;

/**
 * View binding for layout_comment_dialog: the root LinearLayout and its five required children.
 */
public final class LayoutCommentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatTextView btnSendComment;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final AppCompatTextView tvParagraphContent;

  /**
   * Children this constructor cannot find come back null from findViewById, and no error names the
   * ID, unlike in bind.
   */
  public LayoutCommentDialogBinding(@NonNull LinearLayout rootView) {
    // Looks the child views up under the root.
    this(rootView,
        rootView.findViewById(R.id.btnClose),
        rootView.findViewById(R.id.btnSendComment),
        rootView.findViewById(R.id.etComment),
        rootView.findViewById(R.id.rvComments),
        rootView.findViewById(R.id.tvParagraphContent));
  }

  public LayoutCommentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose,
      @NonNull AppCompatTextView btnSendComment,
      @NonNull AppCompatEditText etComment,
      @NonNull RecyclerView rvComments,
      @NonNull AppCompatTextView tvParagraphContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSendComment = btnSendComment;
    this.etComment = etComment;
    this.rvComments = rvComments;
    this.tvParagraphContent = tvParagraphContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent keeps the parent's layout parameters. The
    // addView below attaches when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID being checked, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, and control falls to the error below.
    // The return runs only when all five are present. Checks run in order, so with both btnClose
    // and etComment absent the message names btnClose.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      AppCompatTextView btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvParagraphContent;
      AppCompatTextView tvParagraphContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParagraphContent == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout fails at this cast with ClassCastException, not with the
      // missing-ID error.
      return new LayoutCommentDialogBinding((LinearLayout) rootView, btnClose, btnSendComment, etComment, rvComments, tvParagraphContent);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
