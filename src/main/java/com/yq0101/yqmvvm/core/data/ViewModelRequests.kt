package com.yq0101.yqmvvm.core.data

import androidx.lifecycle.MutableLiveData
import app.ui.observe.ViewStateHolder
import com.yq0101.yqmvvm.base.vm.BaseViewModel

/**
 * The ViewModel request helpers as one object, for callers that name it.
 */
object ViewModelRequests {

    /** See the top-level requestInViewModel: runs the request [block] sets up in [viewModel]. */
    @JvmStatic
    fun requestInViewModel(viewModel: BaseViewModel, block: (ViewStateHolder) -> Unit): MutableLiveData<Any> =
        viewModel.requestInViewModel(block)
}
