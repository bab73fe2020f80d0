/*
 * Requests the "assets_menu" configuration through ReqBaseViewModel.request when initData runs,
 * observes the result for the view's lifecycle, and hands successful responses to a_2(this, 25).
 * sortedItems and itemList are public lists kept on the fragment, and neither is touched in this
 * file.
 */
package com.yq0101.android.ui.fragment.creative

import android.os.Bundle
import androidx.compose.runtime.composer.gapbuffer.a_2
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.vm.RequestDispatcher2 as ConfigRequest
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.FragmentViewpagerBinding
import com.yq0101.yqmvvm.core.data.request
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

/**
 * 可拖拽item排序
 */
class DragSortFragment : BaseFragment<ReqBaseViewModel, FragmentViewpagerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

        val data = viewModel.request(ConfigRequest("assets_menu", 16))
        val callbacks = CallbackHolder()
        callbacks.onSuccess = a_2(this, 25)
        val handler = a_2(callbacks, 7)
        data.observe(viewLifecycleOwner, LiveDataObserver(0, handler))
    }


    var sortedItems = ArrayList<Any>()

    val itemList = arrayListOf<Any>()

}
