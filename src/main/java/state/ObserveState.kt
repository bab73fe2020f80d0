package state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import result.StateObserver
import result.observeState as observeResultState

/** Observes a request's LiveData with success and error callbacks; see [result.observeState]. */
fun <T> LiveData<T>.observeState(owner: LifecycleOwner, block: StateObserver<T>.() -> Unit) {
    // Forwards to the result package's version with the same owner and block.
    observeResultState(owner, block)
}
