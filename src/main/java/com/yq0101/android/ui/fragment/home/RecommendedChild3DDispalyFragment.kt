/*
 * Shows a two-column grid for one recommended 3D category, taken from the typeId argument into
 * cid. initData builds the grid once per view, guarded by isInitialized, and registers the refresh
 * callbacks each time. run loads the first page when the list is empty and enough time has passed.
 * onRefresh and onReload reload with isRefresh true. Results go to Recommended3DHandler codes 0
 * and 1, and a scroll listener calls c_2 differently while the user drags.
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
import homehandler.Recommended3DHandler
import app.ui.home.Recommended3DRefreshHandler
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

class RecommendedChild3DDispalyFragment : BaseFragment<HomeViewModel, IncludeRecyclerviewBinding>(), Callback2 {
	/**
	 * Reset in onDestroyView, so a recreated view runs the grid setup again instead of keeping an
	 * unconfigured list.
	 */
	private var isInitialized = false
	/**
	 * Time in ms when run last started a load; starting at 0 lets the first check pass.
	 */
	private var lastLoadTime = 0L
	/**
	 * Backed by an ExtField delegate; a null value is sent to the request as an empty string.
	 */
	private var cid: String? by ExtField(DelegateInitializer(3), 3)

	private val glideScrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			// Stops handling scroll events once the fragment is no longer added, since c_2.f is
			// given this fragment.
			if (!isAdded) return

			// Only the dragging state calls o(); idle and settling both call p().
			if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
				c_2.f(this@RecommendedChild3DDispalyFragment).o()
			} else {
				c_2.f(this@RecommendedChild3DDispalyFragment).p()
			}
		}
	}

	override fun initData(bundle: Bundle?) {
		// Falls back to "0" when the key is missing, and to null when there is no arguments
		// Bundle.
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
				// Attached again on each initData call, outside the isInitialized guard.
				J { Recommended3DRefreshHandler(this@RecommendedChild3DDispalyFragment, 0).invoke(this@apply) }
				B { Recommended3DRefreshHandler(this@RecommendedChild3DDispalyFragment, 1).invoke(this@apply) }
			}
		}
	}

	override fun run() {
		val elapsedTime = System.currentTimeMillis()
		// skip loads requested within 500 ms of the previous one
		val canLoad = isAdded && e.F(binding.recyclerView).k().isEmpty() && (elapsedTime - lastLoadTime) > 500L

		if (canLoad) {
			// Stamped before loading, so a run 300 ms later sees a gap of 300, not above 500, and
			// does nothing, even if the first result has not arrived.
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
		// isCollect is always false for this list.
		val liveData = model.requestInViewModel(FollowOrNovelListRequest(hasData, model, isRefresh, false, cid ?: ""))
		// The view lifecycle owner must exist here, and the observer is removed when that view is
		// destroyed.
		val lifecycleOwner = viewLifecycleOwner
		val holder = CallbackHolder<Any?>()
		holder.onSuccess = Recommended3DHandler(this, 0)
		holder.onError = Recommended3DHandler(this, 1)
		liveData.observe(lifecycleOwner, LiveDataObserver(0, a_2(holder, 7)))
	}
}
