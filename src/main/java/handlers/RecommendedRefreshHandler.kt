package handlers

import com.yq0101.android.ui.fragment.home.RecommendedFragment

/**
 * Pull handlers of the recommended screen: kind 0 = pull-to-refresh (first page, replacing the
 * list), kind 1 = load more (next page appended).
 */
class RecommendedRefreshHandler(
    private val fragment: RecommendedFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(refreshLayout: Any?) {
        when (kind) {
            // The 2 is passed in both cases; only the reset flag differs.
            0 -> fragment.loadSeriesPage(2, true)
            else -> fragment.loadSeriesPage(2, false)
        }
    }
}
