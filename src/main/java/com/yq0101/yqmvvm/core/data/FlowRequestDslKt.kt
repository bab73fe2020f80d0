/*
 * Runs a ViewModel request described by a DSL block and returns its outcome as a SharedFlow of
 * ApiResult. requestFlow builds the parameter object, and executeFlowRequestWithResult launches
 * the flow from onRequest on the IO dispatcher. It re-emits each value as Success and a failure as
 * Error. Around that, any nonzero loadingType posts show and dismiss loading events, and type 2
 * also posts page success or error state. FlowLoadingChange routes these events into the
 * ViewModel's request context, where only type 1 reaches the dialog events.
 */
package com.yq0101.yqmvvm.core.data

import androidx.lifecycle.viewModelScope
import com.yq0101.yqmvvm.base.vm.BaseViewModel
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import com.yq0101.yqmvvm.core.net.LoadingEntity
import com.yq0101.yqmvvm.ext.util.getCode
import com.yq0101.yqmvvm.ext.util.getMsg
import com.yq0101.yqmvvm.ext.util.logE
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion

/**
 *
 * @receiver BaseViewModel
 * @param requestParameterDslClass Function1<FlowRequestParameterDsl<T>, Unit>
 * @return SharedFlow<ApiResult<T>>
 */
fun <T> BaseViewModel.requestFlow(
    requestParameterDslClass: FlowRequestParameterDsl<T>.() -> Unit
) : SharedFlow<ApiResult<T>> {
    // apply runs the caller's block on a fresh parameter object, so any field the block leaves
    // unset keeps its default.
    val dsl = FlowRequestParameterDsl<T>().apply(requestParameterDslClass)
    // The request is already launched when this returns.
    return executeFlowRequestWithResult(dsl)
}


/**
 * 执行Flow请求具有返回值
 * @receiver BaseViewModel
 * @param requestParameterDsl FlowRequestParameterDsl<T>
 * @return SharedFlow<ApiResult<T>>
 */
private fun <T> BaseViewModel.executeFlowRequestWithResult(requestParameterDsl: FlowRequestParameterDsl<T>) : SharedFlow<ApiResult<T>> {
    // 返回的Flow
    val resultFlow = MutableSharedFlow<ApiResult<T>>(requestParameterDsl.replay, requestParameterDsl.extraBufferCapacity)

    // 启动 IO 协程
    viewModelScope.launch(Dispatchers.IO) {
        // 异常捕获协程
        supervisorScope {
            // This try covers failures outside the flow operators, such as onRequest throwing
            // while it builds the flow. Errors raised inside the flow are handled by the catch
            // operator below.
            try {

                // 判断显示 加载对话框
                if (requestParameterDsl.loadingType != 0) {
                    // Passes the current supervisorScope along with the show event; the matching
                    // dismiss events omit it.
                    loadingChange.loading.postValue(
                        LoadingEntity(
                            requestParameterDsl.loadingType,
                            requestParameterDsl.loadingMessage,
                            true,
                            this
                        )
                    )
                }

                // onCompletion sits before catch, so it sees both a normal end and an upstream
                // failure and dismisses loading in either case before catch handles the error.
                requestParameterDsl.onRequest(this)
                    .onCompletion {
                        // 判断 取消 加载对话框
                        if (requestParameterDsl.loadingType != 0) {
                            loadingChange.loading.postValue(
                                LoadingEntity(
                                    requestParameterDsl.loadingType,
                                    requestParameterDsl.loadingMessage,
                                    false
                                )
                            )
                        }

                        // The throwable is null only on normal completion; a failure or
                        // cancellation passes it in.
                        if (it == null) { // 请求成功
                            // 判断 显示更新本布局
                            if (requestParameterDsl.loadingType == 2) {
                                loadingChange.showSuccess.postValue(true)
                            }
                        }
                    }
                    .catch {
                        // On the JVM, coroutine cancellation exceptions are instances of this
                        // class, so a cancelled request ends without an Error result or error
                        // state.
                        if (it is CancellationException) {
                            return@catch
                        }

                        it.printStackTrace()
                        "抱歉！出错了----> : ${it.message}".logE()

                        // getCode and getMsg derive the code and message from the throwable.
                        // loadingType is carried along so observers know how to present the
                        // failure.
                        val loadStatus = LoadStatusEntity(
                            getCode(it),
                            getMsg(it),
                            it,
                            requestParameterDsl.loadingType
                        )

                        // 错误加载提示
                        if (loadStatus.loadingType == 2) {
                            loadingChange.showError.postValue(
                                loadStatus
                            )
                        }
                        // The failure is delivered as an item rather than rethrown, so subscribers
                        // receive it as Error and the launched coroutine ends normally.
                        resultFlow.emit(ApiResult.Error(loadStatus))
                    }
                    .collect {
                        // 请求成功 发送结果
                        resultFlow.emit(ApiResult.Success(it))
                    }
            } catch (e: Exception) {
                // Cancellation leaves here without posting a dismiss event or emitting Error.
                if (e is CancellationException) {
                    return@supervisorScope
                }
                e.printStackTrace()
                "抱歉！出错了----> : ${e.message}".logE()
                // 判断 取消 加载对话框
                if (requestParameterDsl.loadingType != 0) {
                    // The dismiss is repeated here because onCompletion never ran when onRequest
                    // threw before a flow existed.
                    loadingChange.loading.postValue(
                        LoadingEntity(
                            requestParameterDsl.loadingType,
                            requestParameterDsl.loadingMessage,
                            false
                        )
                    )
                }

                val loadStatus = LoadStatusEntity(
                    getCode(e),
                    getMsg(e),
                    e,
                    requestParameterDsl.loadingType
                )

                // 错误加载提示
                if (loadStatus.loadingType == 2) {
                    loadingChange.showError.postValue(
                        loadStatus
                    )
                }
                resultFlow.emit(ApiResult.Error(loadStatus))
            }
        }
    }
    // The request starts at once, so a subscriber that arrives after a value was emitted only sees
    // it if replay is above zero. For example, replay 1 keeps the last result.
    return resultFlow.asSharedFlow()
}

/**
 * The loading events of the flow request, posted into the ViewModel's [request.RequestContext]
 * that the base activity and fragment observe: a dialog-type loading (1) shows and dismisses the
 * loading dialog; page-level success (true) and failures (LoadStatusEntity) switch the page state.
 */
private val BaseViewModel.loadingChange: FlowLoadingChange
    get() = FlowLoadingChange(getScope())

/**
 * Each access to loadingChange builds a new instance over getScope(), so the class holds no state
 * of its own.
 */
private class FlowLoadingChange(private val scope: request.RequestContext) {
    val loading = FlowLoadingEvent<LoadingEntity> {
        // Only dialog-type loading (1) reaches the dialog; show and dismiss events of other types
        // are dropped here.
        if (it.loadingType == 1) {
            val setting = setting.DialogSetting(it.loadingMessage, true)
            if (it.isShow) scope.showDialogEvent.postValue(setting) else scope.dismissDialogEvent.postValue(setting)
        }
    }
    // Success and error post to the same stateEvent, so observers tell them apart by the value's
    // type, Boolean or LoadStatusEntity.
    val showSuccess = FlowLoadingEvent<Boolean> { scope.stateEvent.postValue(it) }
    val showError = FlowLoadingEvent<LoadStatusEntity> { scope.stateEvent.postValue(it) }
}

/**
 * A fun interface, so each event above is a lambda that forwards the posted value.
 */
private fun interface FlowLoadingEvent<T> {
    fun postValue(value: T)
}
