package app.ui.observe

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

/**
 * Parameters of one request run by the view model: the suspending [action] that produces the
 * result, the loading [state] (0 none, 1 loading dialog, 2 page loading/state layout), the loading
 * [title] and the [liveData] that receives the result.
 */
class ViewStateHolder {
    /** The request body; its return value is posted to [liveData]. */
    var action: suspend CoroutineScope.() -> Any? = { null }

    /** Loading display: 0 none, 1 dialog, 2 page state. */
    var state: Int = 0

    /** Text of the loading dialog. */
    var title: String = ""

    /** Receives the result of [action]. */
    var liveData: MutableLiveData<*>? = null
}
