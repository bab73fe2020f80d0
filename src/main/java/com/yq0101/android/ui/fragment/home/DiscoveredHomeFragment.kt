/*
 * Hosts the discover tabs. initData binds a ViewPager2 to fragmentList and a text tab indicator to
 * tabTitles, while both lists are still empty. onReload, also used by onRefresh, requests the
 * "discover_menu" data with code 16 and sends success to DiscoveredHomeHandler code 1. Indicator
 * callbacks go to DiscoveredHomeHandler code 0.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import app.callback.UnaryCallback
import app.tabs.bindTextTabViewPager2
import app.tabs.init
import com.yq0101.android.data.model.entity.TagResponse
import homehandler.DiscoveredHomeHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.FragmentViewpagerBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class DiscoveredHomeFragment : BaseFragment<HomeViewModel, FragmentViewpagerBinding>() {
	val enabled: Boolean = true
	/**
	 * Declared val, so the instance bound to the indicator in initData is never reassigned.
	 */
	val tabTitles = ArrayList<TagResponse>()
	val fragmentList = ArrayList<Fragment>()
	var selectedIndex = -1

	val pagerView: View
		get() = binding.includeLayout.viewPager

	override fun initData(bundle: Bundle?) {
		// Binding happens before any data arrives, with fragmentList empty.
		binding.includeLayout.viewPager.getViewPager2().init(this, fragmentList)
		binding.includeLayout.apply {
			bindTextTabViewPager2(magicIndicator, viewPager.getViewPager2(), tabTitles, false, object : UnaryCallback {
				// Each callback creates a fresh handler and returns whatever it returns for the
				// given argument.
				override fun invoke(p1: Any?): Any? = DiscoveredHomeHandler(this@DiscoveredHomeFragment, 0).invoke(p1)
			})
		}
	}

	override fun hasToolbar(): Boolean {
		return false
	}

	override fun onRefresh() {
		onReload()
	}

	override fun onReload() {
		// No onError is set on the holder, so only a successful result reaches a handler.
		val liveData = viewModel.requestInViewModel(RequestDispatcher2("discover_menu", 16))
		val lifecycleOwner = viewLifecycleOwner
		val holder = CallbackHolder<Any?>()
		holder.onSuccess = DiscoveredHomeHandler(this, 1)
		liveData.observe(lifecycleOwner, LiveDataObserver(0, a_2(holder, 7)))
	}

	override fun isLazyLoad(): Boolean {
		return enabled
	}
}
