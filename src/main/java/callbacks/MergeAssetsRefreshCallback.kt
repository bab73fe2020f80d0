package callbacks

import com.drake.brv.PageRefreshLayout
import com.yq0101.android.ui.activity.CreationEditMergeAssetsActivity

/**
 * Refresh-layout actions of the merge asset editor. Kind 0 (pull to refresh) reloads from the
 * start: pinned assets first, then the unpinned list. Kind 1 (load more) fetches the next page of
 * unpinned assets.
 */
class MergeAssetsRefreshCallback(
    private val activity: CreationEditMergeAssetsActivity,
    private val kind: Int
) : (PageRefreshLayout) -> Unit {
    override fun invoke(layout: PageRefreshLayout) {
        // Every kind other than 0 takes the load-more branch.
        when (kind) {
            0 -> activity.loadData()
            else -> activity.loadAssets(activity.DEFAULT_FLAG, false, false)
        }
    }
}
