package handlers

import com.yq0101.android.ui.fragment.home.RecommendedFragment

/**
 * Pull handlers of the recommended screen: kind 0 = load more (next page appended), kind 1 =
 * pull-to-refresh (first page, replacing the list).
 */
class RecommendedRefreshHandler(
    private val fragment: RecommendedFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(refreshLayout: Any?) {
        when (kind) {
            0 -> fragment.loadSeriesPage(2, false)
            else -> fragment.loadSeriesPage(2, true)
        }
    }
}
