package observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/*
 * Observing request results (values posted by requestInViewModel / requestInActivity, where a
 * failure arrives as an ApiResult in the same LiveData).
 */

/**
 * Observes a request whose body returned a Deferred (an `async { }` block): the completed value
 * goes to [onSuccess], a failure to [onError].
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<out Deferred<T>>.observeLiveData(
    owner: LifecycleOwner,
    onSuccess: (T?) -> Unit,
    onError: (ApiResult) -> Unit = {},
) {
    val holder = CallbackHolder<Any?>()
    holder.onSuccess = { onSuccess(it as T?) }
    holder.onError = { onError(it) }
    (this as LiveData<Any?>).observe(owner) { value: Any? ->
        // The request scope waits for its async children, so the Deferred is complete here.
        if (value is Deferred<*>) {
            // A failed Deferred hands on its exception; calling getCompleted on it would throw
            // that exception instead.
            val failure = value.getCompletionExceptionOrNull()
            holder.dispatch(failure ?: value.getCompleted())
        } else {
            // A value that is not a Deferred, such as an ApiResult posted on failure, is
            // dispatched as is.
            holder.dispatch(value)
        }
    }
}

/**
 * Observes a request result: data goes to [onSuccess]; failures are dropped.
 */
fun LiveData<*>.observeFlow(owner: LifecycleOwner, onSuccess: UnaryCallback) {
    val holder = CallbackHolder<Any?>()
    holder.onSuccess = { onSuccess.invoke(it) }
    // An empty handler, so failures reach neither callback.
    holder.onError = { }
    observe(owner) { holder.dispatch(it) }
}
