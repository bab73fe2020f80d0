package app.task

import android.content.Context
import java.lang.ref.Reference

/**
 * State of a toast strategy: the [context] toasts are built with and a weak reference to the
 * toast on screen, which is cancelled before the next one shows.
 */
class CancelHolder(@JvmField val context: Context) : toaster.ToastStrategy {
    /** Handler token of the queued cancel of the previous toast. */
    @JvmField
    val cancelToken: Any = Any()

    /** Handler token of the queued show of the next toast. */
    @JvmField
    val showToken: Any = Any()

    /** The toast shown last (weakly held); null before the first one. */
    @JvmField
    var toastRef: Reference<*>? = null

    /** Same reference as [toastRef]. */
    var cancelableRef: Reference<*>?
        get() = toastRef
        set(value) {
            // Both properties share one field, so setting either one replaces the toast that the
            // next cancel acts on.
            toastRef = value
        }
}
