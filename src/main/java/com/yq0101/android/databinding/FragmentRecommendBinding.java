/*
 * Binds the fragment_recommend layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind checks seven child ids in a fixed order and throws, naming the first one
 * absent. All seven are kept, with the search_bing child wrapped in a nested
 * LayoutSearchViewBinding. getRoot returns the ConstraintLayout root.
 */
package com.yq0101.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.yq0101.android.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPicMode;

  @NonNull
  public final BannerViewPager ipCard;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvIp;

  /**
   * Holds the nested binding over the search_bing child, not the child view itself.
   */
  @NonNull
  public final LayoutSearchViewBinding searchBing;

  @NonNull
  public final TextView tvSwitModel;

  public FragmentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicMode, @NonNull BannerViewPager ipCard,
      @NonNull PageRefreshLayout refresh, @NonNull RecyclerView rv, @NonNull RecyclerView rvIp,
      @NonNull LayoutSearchViewBinding searchBing, @NonNull TextView tvSwitModel) {
    this.rootView = rootView;
    this.clPicMode = clPicMode;
    this.ipCard = ipCard;
    this.refresh = refresh;
    this.rv = rv;
    this.rvIp = rvIp;
    this.searchBing = searchBing;
    this.tvSwitModel = tvSwitModel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and there is nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so the parent only supplies layout params and
    // addView below does the attaching. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on break id names the view that failed. For
      // example, if clPicMode is found but ipCard is not, the block exits with id = R.id.ipCard.
      id = R.id.clPicMode;
      ConstraintLayout clPicMode = ViewBindings.findChildViewById(rootView, id);
      if (clPicMode == null) {
        break missingId;
      }

      id = R.id.ipCard;
      BannerViewPager ipCard = ViewBindings.findChildViewById(rootView, id);
      if (ipCard == null) {
        break missingId;
      }

      id = R.id.refresh;
      PageRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvIp;
      RecyclerView rvIp = ViewBindings.findChildViewById(rootView, id);
      if (rvIp == null) {
        break missingId;
      }

      id = R.id.search_bing;
      // Looked up as a plain View because only its presence is checked; typed access goes through
      // the nested binding.
      View searchBing = ViewBindings.findChildViewById(rootView, id);
      if (searchBing == null) {
        break missingId;
      }
      // Runs before tvSwitModel is checked, so any exception from the nested bind surfaces first.
      LayoutSearchViewBinding binding_searchBing = LayoutSearchViewBinding.bind(searchBing);

      id = R.id.tvSwitModel;
      TextView tvSwitModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitModel == null) {
        break missingId;
      }

      // Argument order must follow the constructor. rv and rvIp share a type, so swapping them
      // would still compile.
      return new FragmentRecommendBinding((ConstraintLayout) rootView, clPicMode, ipCard, refresh,
          rv, rvIp, binding_searchBing, tvSwitModel);
    }
    // The message carries the full resource name, such as <package>:id/ipCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
