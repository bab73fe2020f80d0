package app.ui.observe

import kotlinx.coroutines.CoroutineScope

/**
 * Parameters of a flow request: the suspending [job] that produces the result, how many times it
 * is retried on failure ([retryCount]) and the loading text ([key]).
 */
class LoadHolder {
    /** The request body; its return value is emitted to the flow. */
    var job: suspend CoroutineScope.() -> Any? = { null }

    /** Extra attempts after a failure. */
    var retryCount: Int = 0

    /** Text of the loading dialog. */
    var key: String = ""
}
