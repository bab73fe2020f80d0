/*
 * Binds the fragment_ip_detail_header layout, a ConstraintLayout root holding a BannerViewPager, a
 * tag list, a follow button, an avatar with nickname, several text views and plain View children.
 * inflate creates the tree and passes it to bind, which works through a fixed sequence of ids and
 * stops at the first one with no matching child, throwing a NullPointerException built from that
 * id's resource name. The constructor runs only after every lookup succeeds and just stores the
 * references. Several ids are snake_case while the fields are camelCase, so map fields to the
 * layout through bind.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yq0101.android.R;
import com.yq0101.yqmvvm.widget.alpha.UIImageView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentIpDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager ipCard;

  @NonNull
  public final AppCompatImageView ivIpCardSel;

  /**
   * Filled from R.id.rv_tags; tv_interaction, tv_intro, tv_ip_desc, tv_ip_subtitle, tv_ip_title,
   * tv_popularity and tv_title map to camelCase fields in the same way.
   */
  @NonNull
  public final RecyclerView rvTags;

  /**
   * Typed as TextView, unlike the AppCompatTextView text fields; the field, the constructor
   * parameter and the local in bind share this type and must change together.
   */
  @NonNull
  public final TextView tvFollowBtn;

  @NonNull
  public final AppCompatTextView tvInteraction;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvIpDesc;

  @NonNull
  public final AppCompatTextView tvIpSubtitle;

  @NonNull
  public final AppCompatTextView tvIpTitle;

  @NonNull
  public final AppCompatTextView tvPopularity;

  @NonNull
  public final AppCompatTextView tvSeriesName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A UIImageView from the app's own widget package, found under R.id.userAvatar.
   */
  @NonNull
  public final UIImageView userAvatar;

  @NonNull
  public final AppCompatTextView userNickname;

  /**
   * view2, view3, view4, view8 and viewCommentLine are plain Views, each found under the id of the
   * same name.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewCommentLine;

  /**
   * Parameter order must match the call at the end of bind; many parameters are AppCompatTextView,
   * so a swap still compiles but binds text to the wrong view.
   */
  public FragmentIpDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager ipCard, @NonNull AppCompatImageView ivIpCardSel,
      @NonNull RecyclerView rvTags, @NonNull TextView tvFollowBtn,
      @NonNull AppCompatTextView tvInteraction, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvIpDesc, @NonNull AppCompatTextView tvIpSubtitle,
      @NonNull AppCompatTextView tvIpTitle, @NonNull AppCompatTextView tvPopularity,
      @NonNull AppCompatTextView tvSeriesName, @NonNull AppCompatTextView tvTitle,
      @NonNull UIImageView userAvatar, @NonNull AppCompatTextView userNickname,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view8,
      @NonNull View viewCommentLine) {
    this.rootView = rootView;
    this.ipCard = ipCard;
    this.ivIpCardSel = ivIpCardSel;
    this.rvTags = rvTags;
    this.tvFollowBtn = tvFollowBtn;
    this.tvInteraction = tvInteraction;
    this.tvIntro = tvIntro;
    this.tvIpDesc = tvIpDesc;
    this.tvIpSubtitle = tvIpSubtitle;
    this.tvIpTitle = tvIpTitle;
    this.tvPopularity = tvPopularity;
    this.tvSeriesName = tvSeriesName;
    this.tvTitle = tvTitle;
    this.userAvatar = userAvatar;
    this.userNickname = userNickname;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view8 = view8;
    this.viewCommentLine = viewCommentLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ip_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpDetailHeaderBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the one that failed;
    // for example, if ipCard, ivIpCardSel and rv_tags exist but tvFollowBtn does not, the error
    // names tvFollowBtn.
    missingId: {
      id = R.id.ipCard;
      BannerViewPager ipCard = ViewBindings.findChildViewById(rootView, id);
      if (ipCard == null) {
        break missingId;
      }

      id = R.id.ivIpCardSel;
      AppCompatImageView ivIpCardSel = ViewBindings.findChildViewById(rootView, id);
      if (ivIpCardSel == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvFollowBtn;
      TextView tvFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowBtn == null) {
        break missingId;
      }

      id = R.id.tv_interaction;
      AppCompatTextView tvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (tvInteraction == null) {
        break missingId;
      }

      id = R.id.tv_interaction_label;
      AppCompatTextView tvInteractionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractionLabel == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      AppCompatTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      AppCompatTextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_ip_desc;
      AppCompatTextView tvIpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIpDesc == null) {
        break missingId;
      }

      id = R.id.tv_ip_subtitle;
      AppCompatTextView tvIpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_ip_title;
      AppCompatTextView tvIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      AppCompatTextView tvPopularity = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_popularity_label;
      AppCompatTextView tvPopularityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularityLabel == null) {
        break missingId;
      }

      id = R.id.tvSeriesName;
      AppCompatTextView tvSeriesName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      UIImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userNickname;
      AppCompatTextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.viewCommentLine;
      View viewCommentLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument is non-null.
      return new FragmentIpDetailHeaderBinding((ConstraintLayout) rootView, ipCard, ivIpCardSel,
          rvTags, tvFollowBtn, tvInteraction, tvIntro, tvIpDesc, tvIpSubtitle, tvIpTitle,
          tvPopularity, tvSeriesName, tvTitle, userAvatar, userNickname, view2, view3, view4,
          view8, viewCommentLine);
    }
    // Runs only after a break and turns the failing id into its "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
