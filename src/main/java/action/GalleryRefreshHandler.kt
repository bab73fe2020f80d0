package action

import com.drake.brv.PageRefreshLayout
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment

/**
 * Refresh-layout actions of the IP gallery: kind 0 (pull to refresh) reloads the media from the
 * first page, kind 1 (load more) fetches the next page.
 */
class GalleryRefreshHandler(
    private val fragment: IpGalleryFragment,
    private val kind: Int,
) : (PageRefreshLayout) -> Unit {
    override fun invoke(layout: PageRefreshLayout) {
        when (kind) {
            // Every kind other than 0 is treated as load more, so any unexpected kind fetches the
            // next page.
            0 -> fragment.loadData(true)
            else -> fragment.loadData(false)
        }
    }
}
