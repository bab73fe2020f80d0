package app.ui.home

import android.view.View
import com.yq0101.android.ui.fragment.home.CollectionChildFragment
import homehandler.CollectionChildHandler

/**
 * List actions of a collection tab: kind 0 (pull to refresh) reloads the first page, kind 1 (load
 * more) fetches the next page; kinds 2 (IP grid) and 3 (work list) handle an item's
 * cancel-collect action (given its view), which asks to uncollect and then reloads the list.
 */
class CollectionChildListHandler(
    private val fragment: CollectionChildFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds other than 0 and 1 are item actions. If the argument is not a View, nothing
        // happens, so the uncollect is skipped.
        when (kind) {
            0 -> fragment.loadData(true, true)
            1 -> fragment.loadData(false, false)
            else -> if (p1 is View) CollectionChildHandler(fragment, 3).invoke(p1)
        }
    }
}
