package com.yq0101.android.ui.fragment.me

import android.os.Bundle
import android.view.View
import app.ui.bind.NovelListBinder
import app.ui.callbacks.ActionDispatcher
import app.ui.observe.ViewStateHolder
import app.ui.observe.observeResult
import com.bumptech.glide.f_2
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.FragmentMyCreationBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import recycler.RecyclerHelper

/**
 * "Works" tab of the Me page (authors only): the works written by the user USER_ID, as a
 * two-column grid of creation cards, paged by page number. With no works, the no-data block
 * offers to copy the address of the web creation center.
 */
class MyCreationFragment : BaseFragment<HomeViewModel, FragmentMyCreationBinding>() {

    /** Author whose works are listed. */
    var userId: String = ""

    /** Whether pull to refresh is turned off (the Me page refreshes itself). */
    var disablePullRefresh = false

    override fun initData(savedInstanceState: Bundle?) {
        // Without USER_ID the author is empty and the request is still made with it.
        userId = arguments?.getString("USER_ID") ?: ""
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false

        binding.rvCreation.apply {
            RecyclerHelper.setGridLayout(this, 2)
            RecyclerHelper.addItemDecoration(this, h.k(7))
            NovelListBinder.setupGlide(this)
        }

        binding.refresh.apply {
            // When the Me page drives refreshing, only paging by load more stays active here.
            setEnableRefresh(!disablePullRefresh)
            onRefresh { loadWorks(refresh = true, showLoading = false) }
            onLoadMore { loadWorks(refresh = false, showLoading = false) }
        }

        // Copies the web creation center address and tells the user where to create.
        f_2.e(binding.btnCopy) { ActionDispatcher(7).invoke(it) }
        // The no-data block stays hidden until a first page comes back empty.
        showNoData(false)
    }

    /** First load, once the tab is first shown. */
    override fun loadData() {
        loadWorks(refresh = true, showLoading = true)
    }

    /** Tap on the error page. */
    override fun onReload() {
        loadWorks(refresh = true, showLoading = true)
    }

    /** Reloads the list from the first page (e.g. when the Me page is pulled). */
    override fun onRefresh() {
        loadWorks(refresh = true, showLoading = false)
    }

    /**
     * Loads the first page ([refresh]) or the next one of the user's works; [showLoading] puts the
     * page loading state (and the error page if the request fails) over the tab.
     */
    fun loadWorks(refresh: Boolean, showLoading: Boolean) {
        val model = viewModel
        val refreshLayout = binding.refresh
        if (refresh) {
            // A refresh restarts at page 1. It also resets the layout's index, so addData replaces
            // the list instead of appending.
            model.pageIndex = 1
            refreshLayout.index = refreshLayout.startIndex
        }
        // Pages are numbered from 1; a failed page is asked again next time.
        val page = model.pageIndex.coerceAtLeast(1)
        // The author and page are fixed before the request, so a later change of userId does not
        // mix pages of two users.
        val author = userId
        val setup: (ViewStateHolder) -> Unit = {
            it.action = { NovelRepository.getMeNovelList(author, page).await() }
            it.state = if (showLoading) 2 else 0
        }
        requestInViewModel<ApiPagerResponse<NovelResponse>>(model, setup).observeResult(viewLifecycleOwner) {
            // pageIndex advances only on success. E.g. after page 2 loads, the next load asks for
            // page 3; after a failure it asks for page 2 again.
            onSuccess = { response ->
                model.pageIndex = page + 1
                val records = response.records
                if (refresh) showNoData(records.isEmpty())
                if (refresh && records.isEmpty()) {
                    // Only an empty first page shows the no-data block. An empty later page goes
                    // to addData, where hasMore ends paging.
                    refreshLayout.showEmpty()
                } else {
                    refreshLayout.addData(records, hasMore = { response.hasMore() })
                }
            }
            onError = {
                refreshLayout.showError()
            }
        }
    }

    /** Shows the no-data block (with its tip and the copy button) instead of the list. */
    private fun showNoData(empty: Boolean) {
        // The list and the no-data block are always toggled opposite to each other.
        binding.linNoData.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rvCreation.visibility = if (empty) View.GONE else View.VISIBLE
        if (empty) binding.stateEmptyTip.text = getString(R.string.no_data)
    }
}
