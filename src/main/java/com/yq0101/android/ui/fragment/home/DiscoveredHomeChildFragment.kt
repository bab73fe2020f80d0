/*
 * Shows a two-column grid for one discover category, taken from the typeId argument into cid.
 * initData builds the grid once per view and registers the refresh callbacks on every call. run
 * loads the first page only when the list is empty and the time gap has passed. onRefresh and
 * onReload reload with isRefresh true. Results go to DiscoveredHomeChildHandler codes 0 and 1, and
 * a scroll listener calls c_2 differently while the user drags.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.recyclerview.widget.RecyclerView
import app.handler.Callback2
import app.initializer.DelegateInitializer
import app.property.ExtField
import recycler.RecyclerHelper
import app.ui.bind.NovelListBinder
import homehandler.DiscoveredHomeChildHandler
import app.ui.home.DiscoveredHomeChildRefreshHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.h
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.FollowOrNovelListRequest
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class DiscoveredHomeChildFragment : BaseFragment<HomeViewModel, IncludeRecyclerviewBinding>(), Callback2 {
	/**
	 * Keeps the grid setup from running twice on one view. onDestroyView clears it, so a recreated
	 * view gets its layout, decoration and scroll listener again.
	 */
	private var isInitialized = false
	/**
	 * Time in ms of the last load started by run; the initial 0 lets the first check pass.
	 */
	private var lastLoadTime = 0L
	/**
	 * Held through an ExtField delegate; loadData sends null as an empty string.
	 */
	private var cid: String? by ExtField(DelegateInitializer(2), 3)

	private val glideScrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			// Ignores scroll events once the fragment is no longer added, since c_2.f is given
			// this fragment.
			if (!isAdded) return

			// The dragging state calls o(), and every other state, idle or settling, calls p().
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				c_2.f(this@DiscoveredHomeChildFragment).o()
			} else {
				c_2.f(this@DiscoveredHomeChildFragment).p()
			}
		}
	}

	override fun initData(bundle: Bundle?) {
		// No arguments Bundle gives null, and a missing key gives "0".
		cid = arguments?.getString("typeId", "0")

		if (!isInitialized) {
			isInitialized = true

			binding.recyclerView.apply {
				RecyclerHelper.setGridLayout(this, 2)
				RecyclerHelper.addItemDecoration(this, h.k(7))
				NovelListBinder.setupGlide(this)
				addOnScrollListener(glideScrollListener)
			}
		}

		binding.refresh.apply {
			with(d) {
				// Unlike the guarded grid setup, both of these blocks are attached again on each
				// initData call.
				J { DiscoveredHomeChildRefreshHandler(this@DiscoveredHomeChildFragment, 0).invoke(this@apply) }
				B { DiscoveredHomeChildRefreshHandler(this@DiscoveredHomeChildFragment, 1).invoke(this@apply) }
			}
		}
	}

	override fun run() {
		val elapsedTime = System.currentTimeMillis()
		// skip loads requested within 500 ms of the previous one
		val canLoad = isAdded && e.F(binding.recyclerView).k().isEmpty() && (elapsedTime - lastLoadTime) > 500L

		if (canLoad) {
			// Set before the request starts, so a second run inside the window is skipped. For
			// example, with lastLoadTime 1000, a call at 1400 gives a gap of 400 and does nothing,
			// while a call at 1501 loads.
			lastLoadTime = elapsedTime
			loadData(true, false)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		isInitialized = false
	}

	override fun onRefresh() {
		loadData(true, true)
	}

	override fun onReload() {
		loadData(true, true)
	}

	fun loadData(hasData: Boolean, isRefresh: Boolean) {
		val model = viewModel
		// isCollect is always false here.
		val liveData = model.requestInViewModel(FollowOrNovelListRequest(hasData, model, isRefresh, false, cid ?: ""))
		liveData.observe(viewLifecycleOwner, LiveDataObserver(0, a_2(CallbackHolder<Any?>().apply {
				onSuccess = DiscoveredHomeChildHandler(this@DiscoveredHomeChildFragment, 0)
				onError = DiscoveredHomeChildHandler(this@DiscoveredHomeChildFragment, 1)
			}, 7)))
	}

	companion object
}
