package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import app.handler.Callback2
import app.tabs.UiUtils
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

    override val pagerView: View
        get() = binding.viewPager2

    override fun initData(savedInstanceState: Bundle?) {
        // The tab titles come from R.array.home_tab and line up by index with fragmentList, which
        // holds the IP page first and then the recommended page.
        tabTitles = ArrayList(resources.getStringArray(R.array.home_tab).toList())
        fragmentList.add(IPHomeFragment().apply { arguments = Bundle() })
        fragmentList.add(RecommendedFragment().apply {
            arguments = Bundle().apply {
                putBoolean("disablePullRefresh", false)
            }
        })
        UiUtils.setupFragmentPager(binding.viewPager2.viewPager2, this@HomeFragment, fragmentList)
        // Swiping between pages is disabled, so the pages change only through the toolbar
        // indicator.
        binding.viewPager2.setUserInputEnabled(false)
        // baseBinding must be set by this point; the !! throws if the base layout was not
        // inflated.
        baseBinding!!.apply {
            includeToolbar.indicator.visibility = View.VISIBLE
            UiUtils.bindViewPager2(includeToolbar.indicator, binding.viewPager2.viewPager2, tabTitles, null, a_2(this@HomeFragment, 28), 28)
        }
    }

    override fun isRefreshEnabled(): Boolean {
        return isToolbarEnabled
    }

    /**
     * This container loads nothing itself; refresh, reload and run are intentionally empty because
     * each child page fetches its own data.
     */
    override fun onRefresh() {

    }

    override fun onReload() {

    }

    override fun isLazyLoadEnabled(): Boolean {
        return isCacheEnabled
    }

    override fun isStatusBarDark(): Boolean {
        return isPreloadEnabled
    }

    override fun run(): Unit {

    }
}
