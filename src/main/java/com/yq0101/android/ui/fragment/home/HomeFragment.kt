/*
 * Top-level home screen with two fixed pages, IPHomeFragment and RecommendedFragment, shown in a
 * ViewPager2 with swipe input turned off. The pages are bound to a toolbar indicator in initData.
 * Titles come from the home_tab string array. onRefresh, onReload and run are empty, so this host
 * loads no data itself.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import app.handler.Callback2
import app.tabs.bindViewPager2
import app.tabs.init
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.databinding.LayoutViewpage2Binding
import com.yq0101.android.ui.fragment.ip.IPHomeFragment

class HomeFragment : BaseFragment<HomeViewModel, LayoutViewpage2Binding>(), Callback2 {
    val isToolbarEnabled: Boolean = true
    val isCacheEnabled: Boolean = true
    val isPreloadEnabled: Boolean = true
    var tabTitles = ArrayList<String>()
    val fragmentList = ArrayList<Fragment>()

    val pagerView: View
        get() = binding.pager

    override fun initData(savedInstanceState: Bundle?) {
        // Replaces tabTitles with a new list, so this must run before the indicator is bound
        // below.
        tabTitles = ArrayList(resources.getStringArray(R.array.home_tab).toList())
        fragmentList.add(IPHomeFragment().apply { arguments = Bundle() })
        fragmentList.add(RecommendedFragment().apply {
            arguments = Bundle().apply {
                // Pull-refresh stays enabled on the recommended page.
                putBoolean("disablePullRefresh", false)
            }
        })
        binding.pager.getViewPager2().init(this@HomeFragment, fragmentList)
        // Swiping between the two pages is turned off.
        binding.pager.userInputEnabled = false
        // baseBinding must be non-null when initData runs, or the !! throws.
        baseBinding!!.apply {
            includeToolbar.toolbarMagicIndicator.visibility = View.VISIBLE
            // The fourth argument is null, and the last is this fragment wrapped by a_2 with code
            // 28.
            bindViewPager2(includeToolbar.toolbarMagicIndicator, binding.pager.getViewPager2(), tabTitles, null, a_2(this@HomeFragment, 28))
        }
    }

    override fun hasToolbar(): Boolean {
        return isToolbarEnabled
    }

    override fun onRefresh() {

    }

    override fun onReload() {

    }

    override fun isLazyLoad(): Boolean {
        return isCacheEnabled
    }

    override fun showMenuIcon(): Boolean {
        return isPreloadEnabled
    }

    override fun run(): Unit {

    }
}
