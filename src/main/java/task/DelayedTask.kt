package task

import com.yq0101.android.ui.fragment.home.CollectionChildFragment

/**
 * Runnable posted after a list change; kind 2 reloads a CollectionChildFragment's list from the
 * first page (after a cancel-collect cleared it).
 */
class DelayedTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                // Kind 2 requires a CollectionChildFragment; any other target throws
                // ClassCastException.
                val fragment = target as CollectionChildFragment
                // The view may be gone by the time this posted task runs.
                if (fragment.view == null) return
                fragment.loadData(true, true)
            }
            else -> (target as? Runnable)?.run()
        }
    }
}
