/*
 * Drives the recommended screen: a search box, a two-column list of series pages and a horizontal
 * IP strip, all fed from IpViewModel requests that are observed on the view lifecycle. initData
 * rebinds its handlers on every call and sets up the lists once per view.
 * IpSeriesPageChangeCallback stores ipSeriesId and calls loadIpSeries when a banner page is
 * selected. showEmpty and showSuccess switch the state of the refresh layout.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.data.vm.PublishRequest
import com.yq0101.android.data.vm.IpSeriesPageRequest
import com.yq0101.android.databinding.FragmentRecommendBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import kotlin.jvm.internal.Ref
import search.SearchInputHelper
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.PageLoadCallback
import app.ui.bind.NovelListBinder
import recycler.RecyclerHelper
import homehandler.RecommendedHandler
import handlers.RecommendedRefreshHandler
import androidx.compose.runtime.composer.gapbuffer.a_2

class RecommendedFragment :
    BaseFragment<IpViewModel, FragmentRecommendBinding>() {

    /**
     * loadSeriesPage reads this and sends null as an empty string.
     */
    var keyWord: String? = ""
    /**
     * IpSeriesPageChangeCallback writes this just before it calls loadIpSeries with the same id;
     * nothing in this class reads it.
     */
    var ipSeriesId: String = ""
    var initialized = false

    /**
     * Lazy loading is on and refresh is off, so data arrives through loadData when the page
     * first becomes visible.
     */
    override fun isLazyLoad() = true
    override fun hasToolbar() = false

    private val glideScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (!isAdded) return
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                c_2.f(this@RecommendedFragment).o()
            } else {
                c_2.f(this@RecommendedFragment).p()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        com.bumptech.glide.f_2.e(binding.tvSwitModel, RecommendedHandler(this, 0))
        binding.searchBing.searchEdit.hint = g.z(R.string.hint_input_series_name)
        // Guards list setup once per view; the pager callback, refresh handlers and search binding are
        // attached on every initView.
        if (!initialized) {
            initialized = true
            val rv = binding.rv
            RecyclerHelper.setupLayout(rv, 2)
            RecyclerHelper.addSpacing(rv, com.bumptech.glide.h.k(7))
            NovelListBinder.setupList(rv) { RecommendedHandler(this@RecommendedFragment, 2).invoke(it) }
            val ipRv = binding.rvIp
            val ctx = ipRv.context
            // Uses a horizontal layout, which RvIpTouchListener relies on when it claims sideways
            // drags from the parent.
            ipRv.layoutManager = LinearLayoutManager(ctx).apply { orientation = 0 }
            val ctx2 = ipRv.context
            val decoration = DefaultDecoration(ctx2)
            com.bumptech.glide.h.k(12)
            ipRv.addItemDecoration(decoration)
            NovelListBinder.setupNovelList(
                ipRv,
                false,
                false,
                "",
                { ActionDispatcher(15).invoke(it) }
            )
            binding.rv.addOnScrollListener(glideScrollListener)
            // The slop and the two shared start coordinates let RvIpTouchListener stop the parent
            // from intercepting. For example, with a slop of 16, a move of 20 px across and 5 down
            // claims the gesture.
            val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
            val startX = Ref.FloatRef()
            val startY = Ref.FloatRef()
            binding.rvIp.addOnItemTouchListener(RvIpTouchListener(startX, startY, touchSlop))
        }
        with(com.bumptech.glide.d) {
            binding.refresh.J { RecommendedRefreshHandler(this@RecommendedFragment, 0).invoke(binding.refresh) }
            binding.refresh.B { RecommendedRefreshHandler(this@RecommendedFragment, 1).invoke(binding.refresh) }
        }
        SearchInputHelper.bind(binding.searchBing.searchEdit, binding.searchBing.clearIcon, RecommendedHandler(this, 1))
    }

    /**
     * Goes through the guard in loadData, so a refresh while the list holds items sends no
     * request.
     */
    override fun onRefresh() {
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    private var lastRequestTime = 0L

    /**
     * Requests only while the fragment is added, the list is empty and more than 500 ms have
     * passed since the last accepted call; the starting value of 0 lets the first call through.
     */
    override fun loadData() {
        val now = System.currentTimeMillis()
        if (isAdded && e.F(binding.rv).k().isEmpty() && now - lastRequestTime > 500) {
            lastRequestTime = now
            loadSeriesPage(2, clearList = true)
        }
    }

    /**
     * Results go to a RecommendedHandler built with 3 and errors go to ActionDispatcher(14).
     */
    fun loadIpSeries(seriesId: String) {
        val model = viewModel
        val data = requestInViewModel(model, PublishRequest(model, seriesId))
        val callbacks = CallbackHolder<Any?>()
        callbacks.onSuccess = RecommendedHandler(this, 3)
        callbacks.onError = ActionDispatcher(14)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    /**
     * clearList is passed to both the request and PageLoadCallback, so both see the same flag.
     */
    fun loadSeriesPage(pageOffset: Int, clearList: Boolean) {
        val model = viewModel
        val data = requestInViewModel(model, IpSeriesPageRequest(pageOffset, model, keyWord ?: "", clearList))
        val callbacks = CallbackHolder<Any?>()
        callbacks.onSuccess = PageLoadCallback(this, clearList, 8)
        callbacks.onError = ActionDispatcher(16)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, a_2(callbacks, 7)))
    }

    override fun showEmpty(message: String) {
        val tip = message
        // The message appears only if the refresh layout has a state layout that contains
        // state_empty_tip; otherwise it is dropped.
        PageRefreshLayout.F(binding.refresh)
        val emptyLayout = binding.refresh.stateLayout
        if (emptyLayout != null) {
            val tipView: TextView? = emptyLayout.findViewById(R.id.state_empty_tip)
            tipView?.text = tip
        }
    }

    override fun showSuccess() {
        // The refresh layout is switched before the base class runs its own success handling.
        PageRefreshLayout.E(binding.refresh)
        super.showSuccess()
    }
}
