package app.ui.observe

import com.yq0101.yqmvvm.core.net.LoadStatusEntity

/**
 * Success and error callbacks for one request whose result arrives through a LiveData. The
 * observer hands each value to [dispatch]: failures ([ApiResult], [LoadStatusEntity] or a
 * [Throwable]) go to [onError], anything else to [onSuccess]. The other callback names used across
 * the code are the same two slots under other names.
 */
class CallbackHolder<T> {
    /** Called with the request's data. */
    var onSuccess: ((T) -> Any?)? = null

    /** Called with the failure. */
    var onError: ((ApiResult) -> Any?)? = null

    /** Same slot as [onSuccess]. */
    var successCallback: ((T) -> Any?)?
        get() = onSuccess
        set(value) { onSuccess = value }

    /** Same slot as [onSuccess]. */
    var onSuccessCallback: ((T) -> Any?)?
        get() = onSuccess
        set(value) { onSuccess = value }

    /** Same slot as [onSuccess]. */
    var onResult: ((T) -> Any?)?
        get() = onSuccess
        set(value) { onSuccess = value }

    /** Same slot as [onSuccess]. */
    var callback: ((T) -> Any?)?
        get() = onSuccess
        set(value) { onSuccess = value }

    /** Same slot as [onError]. */
    var mapper: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /** Same slot as [onError]. */
    var onFailure: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /** Same slot as [onError]. */
    var errorCallback: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /** Same slot as [onError]. */
    var onFailed: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /** Same slot as [onError]. */
    var onException: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /** Same slot as [onError]. */
    var cb2ActionFunc: ((ApiResult) -> Any?)?
        get() = onError
        set(value) { onError = value }

    /**
     * Whether the caller wants a loading display for the request. Recorded only: the loading
     * display is chosen by the request itself (ViewStateHolder.state) before this holder exists.
     */
    var showLoading: Boolean = true

    /**
     * Whether the user may dismiss the request's loading dialog. Recorded only, like
     * [showLoading]: the dialog follows the request's own DialogSetting.
     */
    var cancelable: Boolean = true

    /** Routes one observed value to [onError] or [onSuccess]. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(result: Any?) {
        // Failure types are tested first, so a value that is itself a Throwable or
        // LoadStatusEntity always goes to onError. Null and every other value go to onSuccess
        // through an unchecked cast. A value of the wrong type is not rejected here and fails only
        // when the success lambda uses it. If the matching callback is null, the value is dropped
        // without notice.
        when (result) {
            is ApiResult -> onError?.invoke(result)
            is LoadStatusEntity -> onError?.invoke(ApiResult.from(result))
            is Throwable -> onError?.invoke(ApiResult.from(result))
            else -> onSuccess?.invoke(result as T)
        }
    }
}

/** A holder whose success callback takes any value; used where no data type is named. */
fun CallbackHolder(): CallbackHolder<Any?> = CallbackHolder<Any?>()
