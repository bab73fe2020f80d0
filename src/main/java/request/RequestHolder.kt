package request

import kotlinx.coroutines.Job

/**
 * Holds the request a dialog has in flight so a new one replaces (cancels) it and closing the
 * dialog can cancel it.
 */
class RequestHolder {
    var job: Job? = null
        set(value) {
            // Any new value, null included, cancels the job held before it.
            field?.cancel()
            field = value
        }

    fun cancel() {
        job = null
    }
}
