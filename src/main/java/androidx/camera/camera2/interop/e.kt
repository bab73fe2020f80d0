package androidx.camera.camera2.interop

import android.view.View
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.ui.fragment.home.RecommendedFragment
import com.zhpan.bannerview.BannerViewPager
import homehandler.RecommendedHandler

/**
 * Banner page-click callback (kept under this package by the build); [kind] picks what a click
 * does:
 * - 18: [a] is the banner's data list and [b] the RecommendedFragment; the clicked IP series is
 *   opened in its detail screen.
 * - 19: [a] is the BannerViewPager and [b] the page action set on it; the click is handed on to
 *   that action with the page position.
 */
class e(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) :
    BannerViewPager.OnPageClickListener {

    override fun onPageClick(clickedView: View, position: Int) {
        // Only 18 has its own branch. Every other kind forwards the click to b, and only when b is
        // a page-click listener.
        when (kind) {
            // A null data list, or an item that is not an IpSeriesResponse, opens nothing either.
            18 -> {
                // A position past the list (data replaced meanwhile) opens nothing.
                val series = (a as List<*>?)?.getOrNull(position) as? IpSeriesResponse ?: return
                RecommendedHandler(b as RecommendedFragment, 2).invoke(series)
            }
            else -> {
                // Any other action (e.g. the detail screen's no-op page action) ignores the click.
                (b as? BannerViewPager.OnPageClickListener)?.onPageClick(clickedView, position)
            }
        }
    }
}
