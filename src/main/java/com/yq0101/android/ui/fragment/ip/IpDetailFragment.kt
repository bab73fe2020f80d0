/*
 * Shows an IP series detail page as one list whose header row holds the banner, the IP card text
 * and a follow button, with comments below it when AccountManager.appInit allows them. Every
 * server request goes through IpViewModel, and its LiveData result is observed through a
 * CallbackHolder wrapped in LiveDataObserver. mIpSeriesResponse must be assigned before initData,
 * onResume or any follow click runs, since each reads it. Follow state is fetched again on every
 * resume and again once the header binds. The comment popup is keyed by ipSeriesId and closed by
 * that id when the view is destroyed.
 */
package com.yq0101.android.ui.fragment.ip

import app.account.AccountManager
import app.comment.ui.IpDetailActionHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.compose.runtime.composer.gapbuffer.changelist.b
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.BannerItem
import com.yq0101.android.data.model.entity.HeaderItem
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.databinding.FragmentIpDetailBinding
import com.yq0101.android.databinding.FragmentIpDetailHeaderBinding
import com.yq0101.android.ui.popup.CommentPop
import com.yq0101.android.ui.uitl.EventBus
import app.comment.CommentController
import app.creation.AdapterSetupHandler
import functions.ErrorCallback
import functions.FilteredFlow
import app.handler.Callback2
import image.loadImage
import image.loadWithPlaceholder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.EventCollector
import app.ui.observe.LiveDataObserver
import recycler.setupUi

class IpDetailFragment : BaseFragment<IpViewModel, FragmentIpDetailBinding>(),
    Callback2 {

    /**
     * Stays null until the header row binds, and every header update uses a safe call, so updates
     * made before then are silently skipped.
     */
    var headerBinding: FragmentIpDetailHeaderBinding? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException, so the host must
     * set it before the fragment reaches initData.
     */
    lateinit var mIpSeriesResponse: IpSeriesResponse
    var pendingCount = 0
    /**
     * Used only for the first comment load and the adapter setup; load-more requests pass null
     * instead.
     */
    var sourceId: String? = null

    /** Height in px of the host screen's title bar, which overlaps the top of this page. */
    var topHeight: Int = 0
    /**
     * Stays null when comments are hidden, so the load-more lambda then does nothing.
     */
    var listLoader: CommentController? = null
    /**
     * Copied from mIpSeriesResponse at the start of initData, before the comment controller and
     * popup need it.
     */
    var ipSeriesId: String = ""
    val ipSeriesTag = "IP_SERIES"
    /**
     * Updated on every scroll; true while the last visible item position is 0 or 1.
     */
    var atListStart = true
    /**
     * Banner entries indexed by page position; updateBannerDetail returns early while this list is
     * empty.
     */
    val bannerItems = ArrayList<BannerItem>()

    fun onFollowClick(view: View) {
        // The button's selected state means already followed, so the second argument is 1 when it
        // is unselected and 0 when it is selected.
        val data = getViewModel().followMember(
            mIpSeriesResponse.relationMemberId.orEmpty(), if (!view.isSelected) 1 else 0, 3,
            mIpSeriesResponse.ipSeriesId
        )
        val callbacks = CallbackHolder()
        callbacks.onSuccess = b(view, this, 20)
        // Observed with the fragment as owner, so the observer follows the fragment's lifecycle
        // rather than its view's.
        data.observe(this, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    /**
     * Sets the selected state that onFollowClick later reads, and the label that goes with it.
     */
    fun updateFollowButton(z: Boolean) {
        headerBinding?.tvFollowBtn?.run {
            isSelected = z
            text = getString(if (z) R.string.has_follow else R.string.follow)
        }
    }

    fun refreshFollowState() {
        val memberId = mIpSeriesResponse.relationMemberId.orEmpty()
        // Hidden when the related member is the signed-in account; the member info is still
        // requested either way.
        headerBinding?.tvFollowBtn?.isVisible =
            !AccountManager.isCurrentUser(memberId)
        val data = getViewModel().getMemberInfo(memberId)
        val callbacks = CallbackHolder()
        callbacks.onSuccess = IpDetailActionHandler(this, 4)
        data.observe(this, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    /**
     * Called once the list's header row has bound [headerBinding]: the follow button lives in
     * that header, so its state is fetched again now that it can be shown.
     */
    fun initHeaderView() {
        refreshFollowState()
    }

    fun updateBannerDetail(index: Int) {
        // Guards against out-of-range pages, e.g. with three banners a call with index 3 returns
        // at once.
        if (bannerItems.isEmpty() || index >= bannerItems.size) return
        headerBinding?.let { binding ->
            binding.ivIpCardSel.loadImage(bannerItems[index].url)
            // Text changes only if ipSimpleList has the same index: with three banners and two
            // cards, page 2 loads the third image but keeps the previous page's text.
            mIpSeriesResponse.ipSimpleList?.getOrNull(index)?.let { ipCard ->
                binding.tvIpTitle.text = ipCard.name
                binding.tvIpSubtitle.text = ipCard.slogan
                binding.tvIpDesc.text = ipCard.description
            }
        }
    }

    /**
     * The popup is registered under ipSeriesId, which onDestroyView uses to close it.
     */
    fun showCommentPop() {
        CommentPop(
            mActivity,
            null,
            ipSeriesId,
            IpDetailActionHandler(this, 5)
        ).show()
    }

    override fun afterViewCreated() {
        com.bumptech.glide.f_2.e(binding.tvToComment, IpDetailActionHandler(this, 1))
        com.bumptech.glide.f_2.e(binding.tvCommentTotal, IpDetailActionHandler(this, 2))
    }

    /**
     * Does nothing here, whereas the gallery and works fragments reload when their lists are
     * empty.
     */
    override fun run() = Unit

    override fun initData(savedInstanceState: Bundle?) {
        // Must come first: the comment controller, popup and comment-count request below all use
        // ipSeriesId.
        ipSeriesId = mIpSeriesResponse.ipSeriesId
        binding.rv.setupUi()
        val adapterSetup = AdapterSetupHandler(sourceId, this, 4)
        e.h0(binding.rv) { rv -> adapterSetup(this, rv) }
        BindingAdapter.b(e.F(binding.rv), HeaderItem(), 0, 4)
        // Without the showComment flag no controller is created, so listLoader stays null and no
        // comment events are collected.
        if (AccountManager.appInit?.showComment == true) {
            val context = requireContext()
            val refreshLayout = binding.refresh
            val recyclerView = binding.rv
            val controller = CommentController(context, refreshLayout, recyclerView, getViewModel(), ipSeriesId, ipSeriesTag)
            listLoader = controller
            // The first load passes sourceId and false, while the load-more call below passes null
            // and true.
            controller.loadReplies(NavigationCallback(this, 11), sourceId, false)

            // Bound to the view's lifecycle, so collection stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                FilteredFlow(EventBus.events, 8)
                    .collect(EventCollector(this@IpDetailFragment, 11))
            }

        }
        binding.refresh.run {
            h1 = false
            B = false
            this.b(AccountManager.appInit?.showComment == true)
            // Loading more appends the next page of comments.
            with(com.bumptech.glide.d) {
                B { listLoader?.loadReplies(NavigationCallback(this@IpDetailFragment, 11), null, true) }
            }
        }
        binding.rv.run {
            // Remembers whether the list still shows its first items
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    // Example: if the last visible position is 1 the flag is true, and at 2 it
                    // becomes false; a layout manager that is not a LinearLayoutManager makes the
                    // cast throw.
                    atListStart = linearLayoutManager.findLastVisibleItemPosition() < 2
                }
            })
        }
        val data = getViewModel().reportComment(ipSeriesId, 5.toString(), "")
        val callbacks = CallbackHolder()
        callbacks.onSuccess = IpDetailActionHandler(this, 3)
        callbacks.onFailure = ErrorCallback(19)
        data.observe(this, LiveDataObserver(0, a_2(callbacks, 7)))
        // With no signed-in user the URL is empty and the def_head drawable is shown instead.
        binding.ivAvatar.loadWithPlaceholder(AccountManager.getCurrentUser()?.avatar.orEmpty(), R.drawable.def_head, R.drawable.def_head)
        binding.commentGroup.isVisible = AccountManager.appInit?.showComment == true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so follow changes made while the page was hidden appear, and the
        // button's visibility is rechecked against the current account.
        refreshFollowState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same id the popup was opened with in showCommentPop.
        CommentPop.closePopupById(ipSeriesId)
    }

    override fun hasToolbar(): Boolean = false
}
