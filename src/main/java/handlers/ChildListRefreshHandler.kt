package handlers

import com.yq0101.android.ui.fragment.home.RecommendedChildListFragment

/**
 * Pull handlers of the recommended child list: kind 0 = pull-to-refresh (reload, replacing the
 * list), kind 1 = load more (append the next page).
 */
class ChildListRefreshHandler(
    private val fragment: RecommendedChildListFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(refreshLayout: Any?) {
        when (kind) {
            // true reloads from the first page and replaces the list; any kind other than 0 loads
            // more.
            0 -> fragment.loadList(true)
            else -> fragment.loadList(false)
        }
    }
}
