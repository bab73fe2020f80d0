/*
 * Shows a collection's child items in a three-column grid, loaded page by page through the view
 * model's getMergeChildList using ids read from the fragment arguments. initData reads the
 * arguments, sets up the grid, adapter and scroll listener, wires the refresh lambdas to loadData,
 * then builds the filter row. typeId, selectedKey and sortOrder are shared state: the filter row's
 * callback rewrites them and reloads from the first page. updateArguments swaps in another
 * collection and reloads. Glide requests pause while the user drags the list.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.app.creation.adapterSetup
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.FragmentMergeChildRecyclerviewBinding
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.ui.uitl.ScrollTopEvent
import app.handler.Callback2
import app.ui.observe.observeResult as observeState
import recycler.gridSpace
import recycler.initGrid
import app.ext.AppLogger
import app.ext.JsonUtils

/**
 * 合集
 */
class  MergeChildFragment : BaseFragment<CreativeSpaceViewModel, FragmentMergeChildRecyclerviewBinding>(), Callback2 {

    var userId: String? = ""
    var mergeId: String? = ""
    var typeId: String? = ""
    var title: String = ""
    var selectedKey: String = ""
    var sortOrder: String = ""
    var fromTo: String = ""
    var isOfficial = false
    var disablePullRefresh = false

    /**
     * Only a refresh that returns a null or empty list is reported as empty, so loadData(false,
     * false) returning [] never marks the list empty; append is passed straight to the view model.
     */
    internal fun loadData(refresh: Boolean, append: Boolean) {
        // "-99" is sent as an empty type id
        if (typeId == "-99") {
            // The reset is stored in the field, so later loads and the filter row also see "".
            typeId = ""
        }
        viewModel.getMergeChildList(
            refresh,
            mergeId ?: "",
            typeId ?: "",
            selectedKey,
            sortOrder.toString(),
            fromTo,
            append
        ).observeState(this) {
            onSuccess = { list ->
                binding.refresh.addData(list, isEmpty = { refresh && list.isNullOrEmpty() })
            }
            // Any failure calls showError, for a refresh and for a later page alike.
            onError = {
                binding.refresh.showError()
            }
        }
    }

    override fun afterViewCreated() {
        // Each ScrollTopEvent received by this fragment jumps the grid back to the first item.
        EventBus.subscribe<ScrollTopEvent>(this) {
            binding.rv.scrollToPosition(0)
        }
    }

    private val glideScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Glide.with needs an attached fragment, so scroll callbacks after detach are ignored.
            if (!isAdded) {
                return
            }
            // Only DRAGGING pauses; IDLE and SETTLING both resume, so images still load during a
            // fling.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Glide.with(this@MergeChildFragment).pauseRequests()
            } else {
                Glide.with(this@MergeChildFragment).resumeRequests()
            }

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // userId and mergeId are nullable here; with no arguments they become null, not "".
        userId = arguments?.getString("USER_ID", "")
        mergeId = arguments?.getString("MERGE_ID", "")
        AppLogger.log("--MergeChildFragment---$userId", "--targetUserId-")

        typeId = arguments?.getString("typeId", "")
        fromTo = arguments?.getString("FROM_TO") ?: ""

        title = arguments?.getString("title") ?: ""
        isOfficial = arguments?.getBoolean("isOfficial", false) ?: false
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false
        AppLogger.log("--MergeChildFragment---" + JsonUtils.toJson2(arguments), "--disablePullRefresh-")
        binding.rv.run {
            initGrid(3)
            gridSpace(h.k(7))
            // The first flag is true only when fromTo equals CreativeSpaceMainActivity's simple
            // name.
            adapterSetup(fromTo == CreativeSpaceMainActivity::class.simpleName, this@MergeChildFragment)
        }
        binding.rv.addOnScrollListener(glideScrollListener)
        // With pull refresh off, no refresh lambda is set, but load-more below is wired in both
        // cases.
        if (disablePullRefresh) {
            binding.refresh.setEnableRefresh(false)
        } else {
            with(d) { binding.refresh.J { loadData(true, false) } }
        }
        with(d) { binding.refresh.B { loadData(false, false) } }
        updateFilterVisibility()
    }

    /**
     * Both this and loadPageData reload from the first page with append set, unlike
     * pull-to-refresh, which passes append false.
     */
    override fun onRefresh() {
        loadData(true, true)
    }

    override fun loadPageData() {
        loadData(true, true)
    }

    /**
     * The filter row is shown only for official collections that were not opened from
     * CreativeSpaceMainActivity; selectedKey is cleared on every call.
     */
    private fun updateFilterVisibility() {
        selectedKey = ""
        if (!isOfficial || fromTo == "CreativeSpaceMainActivity") {
            binding.rg.visibility = View.GONE
            return
        }
        binding.rg.visibility = View.VISIBLE
        // A choice stores the item's id and sortOrder (null becomes ""), rebuilds the row and
        // reloads from the first page.
        e.L(binding.rg, typeId ?: "", selectedKey) {
            typeId = it.id ?: ""
            selectedKey = ""
            sortOrder = it.sortOrder ?: ""
            updateFilterVisibility()
            loadData(true,false)
        }
    }

    /**
     * The new id and title are written into arguments, so a later initData reads them; sortOrder
     * is kept only in the field, and an empty title leaves the current one.
     */
    fun updateArguments(newSort: String, newMergeId: String, title: String){
        arguments?.putString("MERGE_ID", newMergeId)
        arguments?.putString("title", title)
        this.sortOrder = newSort
        this.mergeId = newMergeId
        if (title.isNotEmpty()){
            this.title = title
        }
        loadData()
    }

    /**
     * Does nothing until the fragment is attached; the filter row is rebuilt before fetching so
     * selectedKey is already cleared.
     */
    override fun loadData() {
        if(isAdded){
            updateFilterVisibility()
            loadData(true, false)
        }
    }
}
