/*
 * Extension helpers that start a request on a coroutine scope and hand its result back through
 * LiveData or a SharedFlow. The caller fills a holder through a builder lambda. The helper then
 * attaches its own LiveData or emitter, launches the work on Dispatchers.IO, and returns the
 * LiveData or flow at once so the UI can observe it while the request runs. observeResult and obs
 * are the observing side: they pass each delivered value to the holder's success callback.
 */
package com.yq0101.yqmvvm.core.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.ui.observe.CallbackHolder
import app.ui.observe.LoadHolder
import app.ui.observe.ViewStateHolder

fun <T : Any> LiveData<T>.observeResult(
    lifecycle: LifecycleOwner,
    callback: CallbackHolder<T>.() -> Unit
) {
    // The builder runs once. Only onSuccessCallback is used here; if it is left null, delivered
    // values are ignored.
    val resultObs = CallbackHolder<T>().apply(callback)
    observe(lifecycle) {
        resultObs.onSuccessCallback?.invoke(
            it
        )
    }
}

fun <R> obs(
    state: SharedFlow<R>,
    lifecycleOwner: LifecycleOwner,
    init: CallbackHolder<R>.() -> Unit
) {
    val result = CallbackHolder<R>().apply(init)
    // Collection runs in the owner's lifecycleScope, so it stops when that owner is destroyed.
    lifecycleOwner.lifecycleScope.launch {
        resultStateObs(lifecycleOwner, state, result)
    }
}

fun <R> BaseVbActivity<*, *>.executeRequestWithResult(
    callback: ViewStateHolder.() -> Unit
): MutableLiveData<R> {
    val owner = lifecycleScope
    val resultLiveData = MutableLiveData<R>()
    val args = ViewStateHolder()
    // liveData is assigned after the caller's lambda, so it replaces any liveData the lambda set.
    args.apply(callback).apply {
        //在未来的某个时间赋值给LiveData,指针地址不变，使用 ViewModel 时也是如此
        this.liveData = resultLiveData
    }
    owner.launch(Dispatchers.IO) {
        // The activity variant passes a null scope, while the view model variant passes its shared
        // RequestContext.
        executeRequestWithResult(args, null)
    }

    return resultLiveData
}

fun <R> BaseViewModel.executeRequestWithResult(
    callback: ViewStateHolder.() -> Unit
): MutableLiveData<R> {
    val resultLiveData = MutableLiveData<R>()
    val args = ViewStateHolder()
    args.apply(callback).apply {
        //在未来的某个时间赋值给LiveData,指针地址不变，使用 ViewModel 时也是如此
        this.liveData = resultLiveData
    }

    val owner = viewModelScope
    // The context is read on the calling thread before the IO coroutine starts.
    val scope = getScope();
    owner.launch(Dispatchers.IO) {
        executeRequestWithResult(args, scope)
    }

    return resultLiveData
}

fun <R> ReqBaseViewModel.executeFlowRequestWithResult(
    callback: LoadHolder.() -> Unit
): SharedFlow<R> {
    val args = LoadHolder().apply {
        // The loading-tip string is set before the caller's lambda runs, so the lambda can
        // override this default key.
        key = com.bumptech.glide.g.z(R.string.helper_loading_tip)
    }
    args.apply(callback)

    // The latest value is replayed, so a collector that subscribes late still receives it.
    val emitter = MutableSharedFlow<R>(replay = 1)
    val owner = viewModelScope;
    owner.launch(Dispatchers.IO) {
        flowRequestWithResult(args, this@executeFlowRequestWithResult, emitter)
    }

    // Callers get a read-only view and cannot emit into the flow.
    return emitter.asSharedFlow()
}
