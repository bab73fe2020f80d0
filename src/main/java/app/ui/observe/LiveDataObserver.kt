package app.ui.observe

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to [block]. Kind 0 observes request results (the block
 * usually dispatches into a [CallbackHolder]); kind 1 observes plain state values.
 */
class LiveDataObserver(private val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Both kinds call block in the same way; the kind only marks what is being observed.
        when (kind) {
            0 -> block(value)
            else -> block(value)
        }
    }
}
