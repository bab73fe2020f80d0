package com.yq0101.android.ui.fragment.project

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.bind.NovelListBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.core.data.ApiResult
import recycler.RecyclerHelper

/**
 * Community tab of the main screen (tab 2): the feed of works recommended to everyone, as a
 * two-column grid of creation cards. Pull to refresh starts again from the first page, scrolling
 * to the end loads the next one; a tap on a card opens the work.
 */
class CommunityFragment : BaseFragment<HomeViewModel, IncludeRecyclerviewBinding>() {

    /** Category of the feed; "0" is the whole community feed. */
    private var categoryId: String = ALL_CATEGORY

    private val glideScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Scroll events can still arrive after the fragment is detached.
            if (!isAdded) return
            // Cover loading pauses only while a finger drags the list.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Requests are bound to this fragment, so only this page's cover loads pause and
                // resume.
                Glide.with(this@CommunityFragment).pauseRequests()
            } else {
                Glide.with(this@CommunityFragment).resumeRequests()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or empty typeId falls back to "0", the whole community feed.
        categoryId = arguments?.getString("typeId")?.takeIf { it.isNotEmpty() } ?: ALL_CATEGORY

        binding.recyclerView.apply {
            RecyclerHelper.setGridLayout(this, 2)
            RecyclerHelper.addItemDecoration(this, h.k(7))
            NovelListBinder.setupGlide(this)
            // This one listener instance is added once per view setup. It pauses Glide while
            // dragging and resumes it on settle or fling.
            addOnScrollListener(glideScrollListener)
        }

        binding.pageRefresh
            .onRefresh { loadFeed(refresh = true, showLoading = false) }
            .onLoadMore { loadFeed(refresh = false, showLoading = false) }
    }

    /** First load, once the page is first shown. */
    override fun loadData() {
        loadFeed(refresh = true, showLoading = true)
    }

    /** Tap on the error or empty page. */
    override fun onReload() {
        loadFeed(refresh = true, showLoading = true)
    }

    /**
     * Loads the first page ([refresh]) or the next one; [showLoading] puts the page loading state
     * (and the error page if the request fails) over the list.
     */
    fun loadFeed(refresh: Boolean, showLoading: Boolean) {
        val refreshLayout = binding.pageRefresh
        // A first page replaces the list; PageRefreshLayout.addData decides by its page index.
        if (refresh) refreshLayout.index = refreshLayout.startIndex
        // observe(viewLifecycleOwner) stops delivery once the view is destroyed. A result arriving
        // later is dropped.
        viewModel.getNovelListByType(refresh, categoryId, showLoading).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    val page = result.data
                    val records = page.records
                    // Only an empty first page shows the empty page. An empty later page reaches
                    // addData, where hasMore ends paging.
                    if (refresh && records.isEmpty()) {
                        refreshLayout.showEmpty()
                        showEmpty(getString(R.string.no_data))
                    } else {
                        // Leaves an empty or error page shown by an earlier load.
                        if (refresh) showSuccess()
                        refreshLayout.addData(records, hasMore = { page.hasMore() })
                    }
                }

                is ApiResult.Error -> refreshLayout.showError()
            }
        }
    }

    private companion object {
        /**
         * Default category when the typeId argument is missing or empty.
         */
        const val ALL_CATEGORY = "0"
    }
}
