package app.ui.home

import com.yq0101.android.ui.fragment.home.RecommendedChild3DDispalyFragment

/**
 * Refresh-layout actions of a recommended (3D display) tab: kind 0 (pull to refresh) reloads the
 * first page with the refresh state, kind 1 (load more) fetches the next page.
 */
class Recommended3DRefreshHandler(
    private val fragment: RecommendedChild3DDispalyFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(layout: Any?) {
        // Every kind other than 0 loads the next page. The refresh-layout argument is not used.
        when (kind) {
            0 -> fragment.loadData(true, true)
            else -> fragment.loadData(false, false)
        }
    }
}
