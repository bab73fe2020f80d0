package result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.ui.observe.ApiResult
import app.ui.observe.CallbackHolder

/**
 * Callbacks for [observeState]. Each can be set as a property (`onSuccess = { data -> }`,
 * `onError = { error -> }`) or by a call (`onSuccess { data -> }`, `onError { code, message -> }`).
 */
class StateObserver<T> {
    var onSuccess: (T) -> Unit = {}
    var onError: (ApiResult) -> Unit = {}

    fun onSuccess(block: (T) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (code: String, message: String) -> Unit) {
        // Adapts the two-argument form by reading code and message from the ApiResult.
        onError = { block(it.code, it.message) }
    }
}

/**
 * Observes a request's LiveData for [owner]'s lifecycle: data goes to onSuccess, a failure
 * (ApiResult, load status or throwable) to onError.
 */
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, block: StateObserver<T>.() -> Unit) {
    val callbacks = StateObserver<T>().apply(block)
    val holder = CallbackHolder<T>()
    holder.onSuccess = { callbacks.onSuccess(it) }
    holder.onError = { callbacks.onError(it) }
    // The holder routes each emitted value to one of the two callbacks. LiveData stops delivering
    // once owner is destroyed.
    observe(owner) { holder.dispatch(it) }
}
