/*
 * Hosts the collection tabs. initData stores the USER_ID and disablePullRefresh arguments, and
 * onReload requests the "collect_menu" data with code 16. onRefresh and the lazy loadData both
 * call onReload. The result's success goes to CollectionHandler code 0. Nothing in this class
 * writes tabTitles, fragmentList or lastSelectedIndex.
 */
package com.yq0101.android.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.composer.gapbuffer.a_2
import androidx.fragment.app.Fragment
import homehandler.CollectionHandler
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.data.vm.HomeViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.FragmentViewpagerBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class CollectionFragment : BaseFragment<HomeViewModel, FragmentViewpagerBinding>() {
    var disablePullRefresh = false
    /**
     * Returned by isLazyLoad; it is a constant true, so lazy loading cannot be switched off at
     * runtime.
     */
    val enabled: Boolean = true
    var tabTitles = ArrayList<TagResponse>()
    val fragmentList = ArrayList<Fragment>()
    var userId: String = ""
    var lastSelectedIndex = -1

    val pagerView: View
        get() = binding.includeLayout.viewPager

    override fun initData(bundle: Bundle?) {
        // A missing Bundle or key leaves userId as an empty string rather than null.
        userId = arguments?.getString("USER_ID") ?: ""
        disablePullRefresh = arguments?.getBoolean("disablePullRefresh", false) ?: false
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onRefresh() {
        onReload()
    }

    /** The base class's lazy first load asks for the tabs. */
    override fun loadData() = onReload()

    override fun onReload() {
        // This holder sets no onError handler, unlike the child list fragments, so only success
        // reaches a handler.
        val liveData = viewModel.requestInViewModel(RequestDispatcher2("collect_menu", 16))
        val lifecycleOwner = viewLifecycleOwner
        val holder = CallbackHolder<Any?>()
        holder.onSuccess = CollectionHandler(this, 0)
        liveData.observe(lifecycleOwner, LiveDataObserver(0, a_2(holder, 7)))
    }

    override fun isLazyLoad(): Boolean {
        return enabled
    }
}
