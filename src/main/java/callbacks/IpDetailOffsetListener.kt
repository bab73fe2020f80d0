package callbacks

import com.google.android.material.appbar.AppBarLayout

/**
 * Offset listener of the IP detail header. The page needs no visual change while the header
 * collapses; the listener only keeps the latest offset (0 = fully expanded, negative while
 * collapsing).
 */
class IpDetailOffsetListener : AppBarLayout.OnOffsetChangedListener {
    @JvmField
    var lastOffset = 0

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Only stored; it ranges from minus the total scroll range up to 0.
        lastOffset = verticalOffset
    }
}
