package functions

import android.util.Log

/**
 * Failure handler for background requests whose errors are not shown to the user; [kind] names
 * the request (19: the IP detail comment report). The failure is only logged.
 */
class ErrorCallback(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        // Only logs, at warn level; nothing is rethrown or shown to the user.
        when (kind) {
            19 -> Log.w("ErrorCallback", "report comment failed: $error")
            else -> Log.w("ErrorCallback", "request $kind failed: $error")
        }
    }
}
