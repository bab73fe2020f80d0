package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import app.tabs.UiUtils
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
	val tabTitles = ArrayList<String>()
	val fragmentList = ArrayList<Fragment>()
	var selectedIndex = -1

	override val pagerView: View
		get() = binding.includeViewpager.viewPager

	override fun initData(bundle: Bundle?) {
		// fragmentList and tabTitles start empty; they are expected to be filled by the success
		// handler of onReload before the pager shows pages.
		UiUtils.setupFragmentPager(binding.includeViewpager.viewPager.viewPager2, this, fragmentList)
		binding.includeViewpager.apply {
			UiUtils.bindTextTabViewPager2(indicator, viewPager.viewPager2, tabTitles, false, DiscoveredHomeHandler(this@DiscoveredHomeFragment, 0))
		}
	}

	/**
	 * Disabled here; the child fragments manage refresh.
	 */
	override fun isRefreshEnabled(): Boolean {
		return false
	}

	override fun onRefresh() {
		onReload()
	}

	override fun onReload() {
		// Fetches the "discover_menu" tab list; a failure has no handler and leaves the tabs
		// empty.
		val liveData = viewModel.requestInViewModel(RequestDispatcher2("discover_menu", 16))
		val lifecycleOwner = viewLifecycleOwner
		val holder = CallbackHolder()
		holder.onSuccess = DiscoveredHomeHandler(this, 1)
		liveData.observe(lifecycleOwner, LiveDataObserver(0, a_2(holder, 7)))
	}

	override fun isLazyLoadEnabled(): Boolean {
		return enabled
	}
}
