/*
 * Shows a paged list of a member's follows or fans, chosen by the isFollowList argument, with
 * search and pull refresh. initData reads memberId and followList from the arguments and
 * configures the recycler view and refresh layout. It shows the search box and button only for a
 * follow list outside the other-member page. loadFollowList sends the cursor, member, keyword and
 * list kind through the view model and observes the result with success and failure callbacks.
 * loadData and onReload both call it with reset and the loading display on.
 */
package com.yq0101.android.ui.fragment

import android.os.Bundle
import android.view.View
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.FollowOrNovelListRequest
import com.yq0101.android.data.vm.MsgViewModel
import com.yq0101.android.databinding.FragmentFollowFanBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import m2.hideKeyboardAndClearText
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.PageLoadCallback
import app.handler.FollowFansCallback as FollowFansAction
import app.handler.ReaderHandler
import handler.RecyclerHelper

class FollowFansFragment() : BaseFragment<MsgViewModel, FragmentFollowFanBinding>() {

    var keyword: String? = null
    /**
     * Paging cursor sent with each request; an empty value asks for the first page, which a reset
     * restores.
     */
    var cursorId = ""

    var memberId = ""
    var followList = true

    fun loadFollowList(reset: Boolean, needDisplayLoading: Boolean) {
        // Clearing the cursor makes the request start again from the first page, as loadData and
        // onReload do.
        if(reset) {
            cursorId = ""
        }
        // A null keyword is sent as an empty string.
        val data = viewModel.requestInViewModel(FollowOrNovelListRequest(needDisplayLoading, cursorId, memberId, keyword?:"", followList))
        val callbacks = CallbackHolder<Any?>()
        callbacks.onSuccess = PageLoadCallback(reset, this, 3)
        callbacks.onFailed = FollowFansAction(this, 4)
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)))
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Missing arguments fall back to an empty memberId, the other-member page flag off and a
        // follow list.
        memberId = arguments?.getString("memberId") ?: ""
        val isViewTaPage: Boolean = arguments?.getBoolean("IS_VIEW_TA_PAGE") ?: false
        followList = arguments?.getBoolean("isFollowList") ?: true

        RecyclerHelper.initList(binding.rv)
        RecyclerHelper.configure(binding.rv, ActionDispatcher(8))

        val recyclerView = binding.rv
        e.h0(recyclerView, ReaderHandler(memberId.isNotEmpty(), followList, recyclerView, this))

        val refreshLayout = binding.refresh
        with(d) { refreshLayout.J { androidx.compose.runtime.snapshots.g(this@FollowFansFragment, 21).invoke() } }
        refreshLayout.j1 = FollowFansAction(this, 0)

        if(followList && !isViewTaPage) {
            binding.edSearch.hint = g.z(R.string.hint_input_follow)
            binding.edSearch.hideKeyboardAndClearText(binding.ivClear, FollowFansAction(this, 1))
        }

        f_2.e(binding.tvSearch, FollowFansAction(this, 2))

        binding.edSearch.visibility = if(followList && !isViewTaPage) View.VISIBLE else View.GONE
        binding.tvSearch.visibility = if(followList && !isViewTaPage) View.VISIBLE else View.GONE
        f_2.e(binding.tvSearch, FollowFansAction(this, 3))
    }

    override fun loadData() {
        loadFollowList(true, true)
    }

    override fun onReload() {
        showLoading(g.z(com.yq0101.yqmvvm.R.string.helper_loading_tip))
        loadFollowList(true, true)
    }
}
