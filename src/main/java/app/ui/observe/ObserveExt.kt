package app.ui.observe

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes this request result with callbacks set in [block]; see [CallbackHolder.dispatch]. */
fun <T> LiveData<T>.observeResult(owner: LifecycleOwner, block: CallbackHolder<T>.() -> Unit) {
    val holder = CallbackHolder<T>().apply(block)
    // LiveData hands its latest value to a newly added observer, so a result already posted is
    // dispatched again here.
    observe(owner) { holder.dispatch(it) }
}

/**
 * Callbacks of [observeState]: [onSuccess] gets the data, [onError] the error code and message.
 */
class StateCallbacks<T> {
    var onSuccess: (T) -> Unit = {}
    var onError: (String, String) -> Unit = { _, _ -> }
}

/** Observes this request result, giving failures to onError as (code, message). */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, block: StateCallbacks<T>.() -> Unit) {
    val callbacks = StateCallbacks<T>().apply(block)
    val holder = CallbackHolder<T>()
    holder.onSuccess = { callbacks.onSuccess(it) }
    // Only the code and message reach onError; the throwable and loadingType are dropped.
    holder.onError = { callbacks.onError(it.code, it.message) }
    observe(owner) { holder.dispatch(it) }
}
