package com.yq0101.yqmvvm.core.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.observe.CallbackHolder
import app.ui.observe.LoadHolder
import app.ui.observe.ViewStateHolder
import com.yq0101.yqmvvm.base.ui.BaseVbActivity
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import com.yq0101.yqmvvm.ext.util.getCode
import com.yq0101.yqmvvm.ext.util.getMsg
import com.yq0101.yqmvvm.ext.util.logE
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import request.RequestContext
import setting.DialogSetting
import app.ui.observe.ApiResult as RequestError

/*
 * Request helpers of the MVVM library. A request runs on Dispatchers.IO inside the owner's scope
 * (viewModelScope or the activity's lifecycleScope), so it is cancelled with its owner. Its result
 * is posted to the returned LiveData; a failure is posted to the same LiveData as an
 * app.ui.observe.ApiResult, which CallbackHolder.dispatch routes to onError.
 *
 * Loading display (ViewStateHolder.state / LoadHolder with a key): 0 none, 1 loading dialog,
 * 2 page state. It is signalled through the ViewModel's RequestContext events, which the base
 * activity and fragment observe:
 *  - showDialogEvent / dismissDialogEvent get a DialogSetting carrying the loading text;
 *  - stateEvent gets true when a page-state request succeeds (content page) or the failure's
 *    LoadStatusEntity (loadingType 2, error page) when it fails.
 */

// ─── ViewModel requests configured by a ViewStateHolder ─────────────────────────────────────

/**
 * Runs [action] (a suspending request body) in this ViewModel; its return value is posted to the
 * result, without any loading display.
 */
@JvmName("requestActionInViewModel")
fun <T> BaseViewModel.requestInViewModel(action: suspend CoroutineScope.() -> T): MutableLiveData<T> =
    launchViewStateRequest(this, block = { it.action = action })

/**
 * Runs the request that [block] sets up in a ViewStateHolder (its action, loading state and
 * title); [title], when given, replaces the loading text.
 */
fun BaseViewModel.requestInViewModel(block: (ViewStateHolder) -> Unit, title: String? = null): MutableLiveData<Any> =
    launchViewStateRequest(this, block, title)

/** Same as the untyped form, with the result type named by the caller. */
@JvmName("requestTypedInViewModel")
fun <R> BaseViewModel.requestInViewModel(block: (ViewStateHolder) -> Unit, title: String? = null): MutableLiveData<R> =
    launchViewStateRequest(this, block, title)

/** [requestInViewModel] with the ViewModel passed first. */
@JvmName("requestActionIn")
fun <T> requestInViewModel(viewModel: BaseViewModel, action: suspend CoroutineScope.() -> T): MutableLiveData<T> =
    launchViewStateRequest(viewModel, block = { it.action = action })

/** [requestInViewModel] with the ViewModel passed first. */
@JvmName("requestIn")
fun requestInViewModel(viewModel: BaseViewModel, block: (ViewStateHolder) -> Unit, title: String? = null): MutableLiveData<Any> =
    launchViewStateRequest(viewModel, block, title)

/** [requestInViewModel] with the ViewModel passed first and the result type named. */
@JvmName("requestTypedIn")
fun <R> requestInViewModel(viewModel: BaseViewModel, block: (ViewStateHolder) -> Unit, title: String? = null): MutableLiveData<R> =
    launchViewStateRequest(viewModel, block, title)

/** Same as [requestInViewModel] with a ViewStateHolder setup. */
@JvmName("requestWith")
fun BaseViewModel.request(block: (ViewStateHolder) -> Unit): MutableLiveData<Any> =
    launchViewStateRequest(this, block, null)

/** Same as [requestInViewModel] with a ViewStateHolder setup, the ViewModel passed first. */
@JvmName("requestWithIn")
fun request(viewModel: BaseViewModel, block: (ViewStateHolder) -> Unit): MutableLiveData<Any> =
    launchViewStateRequest(viewModel, block, null)

@Suppress("UNCHECKED_CAST")
private fun <R> launchViewStateRequest(
    viewModel: BaseViewModel,
    block: (ViewStateHolder) -> Unit,
    title: String? = null
): MutableLiveData<R> {
    // A failure is posted as an ApiResult, which ResultLiveData keeps from crashing observers
    // typed for R.
    val liveData = ResultLiveData<R>()
    val args = ViewStateHolder()
    // The setup runs on the caller's thread before launching. A non-null title is applied after
    // it, so the title wins.
    block(args)
    if (title != null) args.title = title
    args.liveData = liveData
    val context = viewModel.getScope()
    // Cancelled together with viewModelScope.
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        executeRequestWithResult(args, context)
    }
    // Returned at once; the value arrives later through postValue.
    return liveData
}

/**
 * The result of one request. A failure arrives as an ApiResult; an observer written for the result
 * type alone (its lambda casts the value) skips it, while one that dispatches any value gets it.
 */
private class ResultLiveData<T> : MutableLiveData<T>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            try {
                observer.onChanged(value)
            } catch (e: ClassCastException) {
                // A cast failure caused by a failure value is dropped. Any other is rethrown.
                if (value !is RequestError) throw e
            }
        }
    }
}

/**
 * Runs the request held by [args] and posts its result (or its failure as an ApiResult) to
 * args.liveData, showing and hiding the loading display through [context] when one is given.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun executeRequestWithResult(args: ViewStateHolder, context: RequestContext?) {
    // When there is no LiveData, the result is dropped but loading is still shown and hidden.
    val liveData = args.liveData as MutableLiveData<Any?>?
    val loadingType = args.state
    val message = args.title
    context?.showLoading(loadingType, message)
    try {
        // coroutineScope waits for children the action launched, and routes their failures to the
        // catch below.
        val result = coroutineScope { args.action.invoke(this) }
        context?.hideLoading(loadingType, message, success = true)
        liveData?.postValue(result)
    } catch (e: CancellationException) {
        // The owner is gone; only the loading display is cleaned up.
        context?.hideLoading(loadingType, message, success = false)
        // Rethrown so cancellation reaches the owner's scope.
        throw e
    } catch (e: Throwable) {
        // Logged and built before hiding, so the error page and the result carry the same status.
        val status = failureStatus(e, loadingType)
        context?.hideLoading(loadingType, message, success = false)
        // Only page-state requests show the error page.
        if (loadingType == 2) context?.stateEvent?.postValue(status)
        liveData?.postValue(RequestError.from(status))
    }
}

// ─── Activity requests ──────────────────────────────────────────────────────────────────────

/**
 * Parameters of an activity request: [onRequest] is the suspending body whose value becomes the
 * result.
 */
class RequestParameter<T> {
    var onRequest: (suspend CoroutineScope.() -> T)? = null
}

/**
 * Runs the body set in [block] in [activity]'s lifecycle scope; the result (or the failure as an
 * ApiResult) is posted to the returned LiveData.
 */
fun <T> request(activity: BaseVbActivity<*, *>, block: RequestParameter<T>.() -> Unit): MutableLiveData<T> {
    val parameter = RequestParameter<T>().apply(block)
    // Throws on the caller's thread before anything is launched.
    val body = parameter.onRequest ?: throw IllegalArgumentException("request needs onRequest")
    return activity.requestInActivity(body)
}

/**
 * Runs [action] in this activity's lifecycle scope on Dispatchers.IO; the result (or the failure
 * as an ApiResult) is posted to the returned LiveData.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseVbActivity<*, *>.requestInActivity(action: suspend CoroutineScope.() -> T): MutableLiveData<T> {
    val liveData = ResultLiveData<T>()
    val args = ViewStateHolder()
    args.action = action
    args.liveData = liveData
    lifecycleScope.launch(Dispatchers.IO) {
        // Activity requests show no loading display.
        executeRequestWithResult(args, null)
    }
    return liveData
}

// ─── Flow requests configured by a LoadHolder ───────────────────────────────────────────────

/**
 * Runs the request that [block] sets up in a LoadHolder (its job, retry count and loading text)
 * and returns the flow of its outcome: the result, or the failure as an ApiResult. The last
 * outcome is replayed to a collector that subscribes after it arrived.
 */
fun BaseViewModel.executeFlowRequest(block: (LoadHolder) -> Unit): SharedFlow<Any?> {
    val args = LoadHolder()
    block(args)
    // Each call gets its own flow, which replays the single outcome to late collectors.
    val emitter = MutableSharedFlow<Any?>(replay = 1)
    val viewModel = this
    viewModelScope.launch(Dispatchers.IO) {
        flowRequestWithResult(args, viewModel, emitter)
    }
    return emitter.asSharedFlow()
}

/**
 * Runs args.job, retrying up to args.retryCount more times after a failure, and emits the result
 * or the last failure as an ApiResult. A non-empty args.key shows the loading dialog meanwhile.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun <R> flowRequestWithResult(args: LoadHolder, viewModel: BaseViewModel, emitter: MutableSharedFlow<R>) {
    val context = viewModel.getScope()
    // A non-empty key shows the dialog, with the key as its text.
    val loadingType = if (args.key.isNotEmpty()) 1 else 0
    context.showLoading(loadingType, args.key)
    // With retryCount 2, the job runs at most three times, with no pause between runs. The dialog
    // stays up across retries, and cancellation is never retried.
    var attempt = 0
    while (true) {
        try {
            val result = coroutineScope { args.job.invoke(this) }
            context.hideLoading(loadingType, args.key, success = true)
            emitter.emit(result as R)
            return
        } catch (e: CancellationException) {
            context.hideLoading(loadingType, args.key, success = false)
            throw e
        } catch (e: Throwable) {
            if (attempt < args.retryCount) {
                attempt++
                continue
            }
            val status = failureStatus(e, loadingType)
            context.hideLoading(loadingType, args.key, success = false)
            emitter.emit(RequestError.from(status) as R)
            return
        }
    }
}

// ─── Observing with a CallbackHolder ────────────────────────────────────────────────────────

/**
 * Observes this request result flow while [lifecycleOwner] is started; [init] fills the
 * CallbackHolder that gets each value (see CallbackHolder.dispatch).
 */
fun SharedFlow<*>.obs(lifecycleOwner: LifecycleOwner, init: (CallbackHolder<Any?>) -> Unit) {
    obs(this, lifecycleOwner, init)
}

/**
 * Observes this request result LiveData; [init] fills the CallbackHolder that gets each value.
 */
fun LiveData<*>.obs(lifecycleOwner: LifecycleOwner, init: (CallbackHolder<Any?>) -> Unit) {
    val holder = CallbackHolder<Any?>()
    init(holder)
    // Every value, failures included, goes to the holder's dispatch.
    observe(lifecycleOwner) { holder.dispatch(it) }
}

/**
 * Observes [data] with the CallbackHolder that [init] fills.
 */
@JvmName("observeResultWith")
fun observeResult(data: LiveData<*>, lifecycleOwner: LifecycleOwner, init: (CallbackHolder<Any?>) -> Unit) {
    data.obs(lifecycleOwner, init)
}

/**
 * Collects [state] in [lifecycleOwner]'s scope and hands every value to [result].
 */
internal suspend fun <R> resultStateObs(lifecycleOwner: LifecycleOwner, state: SharedFlow<R>, result: CallbackHolder<R>) {
    // Collecting a SharedFlow never completes on its own; this suspends until the caller's scope
    // is cancelled.
    state.collect { result.dispatch(it) }
}

// ─── Loading display ────────────────────────────────────────────────────────────────────────

private fun failureStatus(e: Throwable, loadingType: Int): LoadStatusEntity {
    "request failed ----> ${e.message}".logE()
    // Keeps the loadingType so an observer can tell which display the failure belongs to.
    return LoadStatusEntity(getCode(e), getMsg(e), e, loadingType)
}

/**
 * Only the dialog is shown at the start. Page-state requests signal nothing until they end.
 */
private fun RequestContext.showLoading(loadingType: Int, message: String) {
    when (loadingType) {
        1 -> showDialogEvent.postValue(DialogSetting(message, true))
    }
}

private fun RequestContext.hideLoading(loadingType: Int, message: String, success: Boolean) {
    when (loadingType) {
        // The dialog is dismissed on success and on failure.
        1 -> dismissDialogEvent.postValue(DialogSetting(message, true))
        // A page-state failure is posted by the callers, not here.
        2 -> if (success) stateEvent.postValue(true)
    }
}
