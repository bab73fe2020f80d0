package uistate

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each value of a page's UI event to [handler]. Kind 0 observes for
 * an activity, kind 1 for a fragment's view lifecycle; either way each value is handed on as it
 * arrives, null values included.
 */
class UiObserver(private val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Both branches are identical, so the kind does not change how values are delivered.
        when (kind) {
            0 -> handler(value)
            else -> handler(value)
        }
    }
}
