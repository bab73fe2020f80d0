/*
 * Shows a two-column list of series pages for the keyword passed in its arguments, requesting it
 * through the IpViewModel and observing the result for the life of the view. initData sets the
 * list up once per view and rebinds the refresh handlers each time. onDestroyView clears the flag
 * so a recreated view is set up again. loadData, onRefresh and run all end in loadList with
 * clearList true, but run fires only while the list is empty and is rate-limited.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.data.vm.IpSeriesPageRequest
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.ui.callbacks.ActionDispatcher
import app.ui.bind.NovelListBinder
import app.handler.Callback2
import recycler.RecyclerHelper
import handlers.ChildListRefreshHandler
import androidx.compose.runtime.composer.gapbuffer.a_2

class RecommendedChildListFragment :
    BaseFragment<IpViewModel, IncludeRecyclerviewBinding>(),
    Callback2 {

    /**
     * Becomes null when the fragment has no arguments; loadList then sends an empty string.
     */
    private var keyWord: String? = ""
    private var initialized = false

    private val glideScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            // Scroll state changes that arrive after the fragment is detached are ignored.
            if (!isAdded) return
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                c_2.f(this@RecommendedChildListFragment).o()
            } else {
                c_2.f(this@RecommendedChildListFragment).p()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        keyWord = arguments?.getString("keyWord", "")
        // The flag keeps layout, spacing and the scroll listener from being added twice to the
        // same view; it is cleared when the view is destroyed. The refresh handlers below are
        // rebound every time.
        if (!initialized) {
            initialized = true
            val rv = binding.recyclerView
            RecyclerHelper.setupLayout(rv, 2)
            RecyclerHelper.addSpacing(rv, com.bumptech.glide.h.k(7))
            NovelListBinder.setupList(rv) { ActionDispatcher(13).invoke(it) }
            binding.recyclerView.addOnScrollListener(glideScrollListener)
        }
        val rf = binding.refresh
        with(com.bumptech.glide.d) {
            rf.J { ChildListRefreshHandler(this@RecommendedChildListFragment, 0).invoke(rf) }
            rf.B { ChildListRefreshHandler(this@RecommendedChildListFragment, 1).invoke(rf) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    private var lastRequestTime = 0L

    /**
     * Requests only while the fragment is added, the list behind the RecyclerView is empty and
     * more than 500 ms have passed since the last accepted call. With the last call at 1000 ms, a
     * call at 1400 is dropped and one at 1600 loads. The starting value of 0 lets the first call
     * through.
     */
    override fun run() {
        val now = System.currentTimeMillis()
        if (isAdded && e.F(binding.recyclerView).k().isEmpty() && now - lastRequestTime > 500) {
            lastRequestTime = now
            loadList(clearList = true)
        }
    }

    override fun onRefresh() {
        loadList(true)
    }

    override fun loadData() {
        loadList(true)
    }

    /**
     * The page offset is fixed at 2. Each call adds a new observer bound to viewLifecycleOwner, so
     * it must run only while the view exists.
     */
    fun loadList(clearList: Boolean) {
        val model = viewModel
        val data = requestInViewModel(model, IpSeriesPageRequest(2, model, keyWord ?: "", clearList))
        val callbacks = CallbackHolder<Any?>()
        callbacks.onSuccess = a_2(this, 29)
        callbacks.onError = ActionDispatcher(12)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, a_2(callbacks, 7)))
    }
}
