/*
 * Shows the history view in the shared view-pager layout. initData sets the toolbar title,
 * background colour and header colour, then calls onPageReady. onPageReady requests data through
 * the view model with a "history_menu" dispatcher and registers HistoryPagerCallback as the
 * success callback on the returned LiveData.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import app.ui.callbacks.HistoryPagerCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.LayoutViewpagerBinding
import com.yq0101.yqmvvm.core.data.requestInViewModel

class HistoryActivity: BaseActivity<CreativeSpaceViewModel, LayoutViewpagerBinding>() {

    override var toolbarTitle: String = g.z(R.string.drawer_history)
    val showTitleBar = true
    var historyItems = ArrayList<Any>()
    val selectedItems = ArrayList<Any>()
    var selectedIndex: Int = -1

    /**
     * Immersive mode follows showTitleBar, which is fixed at true.
     */
    override fun isImmersive(): Boolean = showTitleBar
    override fun onPageReady() {
        val data = mViewModel.requestInViewModel(RequestDispatcher2("history_menu", 16))
        val callbacks = CallbackHolder<Any>()
        // No onError is set, so only success reaches a callback here.
        callbacks.onSuccess = HistoryPagerCallback(this, 0)
        data.observe(
            this,
            LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        toolbarTitle = g.z(R.string.drawer_history)
        setToolbarBackgroundColor(R.color.F5F5F5)
        // createHeaderView can return null, and then no colour is applied.
        createHeaderView()?.setBackgroundColor(g.u(R.color._333))
        onPageReady()
    }
}
