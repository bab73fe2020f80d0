package androidx.constraintlayout.motion.widget

import com.yq0101.android.ui.fragment.FollowFansFragment
import com.yq0101.android.ui.fragment.home.RecommendedFragment

/**
 * Search action of the app's lists (kept under this package by the build); [kind] picks the
 * screen, [a] is the screen and [b] the search text:
 * - 24: the follow/fans list searches [b]: it becomes the keyword and the list reloads from the
 *   first page.
 * - 25: the recommended IP series list searches [b]: it becomes the keyword and the list is
 *   loaded again, replacing the shown series.
 * Other kinds (26: saving a chapter list in the background) are filled in by their screens.
 */
class a_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        // Kinds other than 24 and 25 do nothing here, where the other kind switches throw.
        when (kind) {
            24 -> {
                val fragment = a as FollowFansFragment
                // The keyword is set before the reload so the reload uses it. Null clears it, and
                // a non-String value throws ClassCastException.
                fragment.keyword = b as String?
                fragment.loadFollowList(true, false)
            }
            25 -> {
                val fragment = a as RecommendedFragment
                // As with 24, the keyword must be in place before loadSeriesPage runs.
                fragment.keyWord = b as String?
                fragment.loadSeriesPage(2, true)
            }
            else -> {}
        }
    }
}
