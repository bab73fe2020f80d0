/*
 * Runs one of two actions on MainFragment chosen by kind; kind 0 closes the drawer at the start
 * edge.
 */
package app.handler

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.yq0101.android.ui.fragment.MainFragment

class MainFragmentRunnable(
    private val fragment: MainFragment,
    private val kind: Int
): Runnable {
    override fun run() {
        when (kind) {
            0 -> fragment.binding.drawer.closeDrawer(GravityCompat.START)
            else -> {
                try {
                    val manager = fragment.childFragmentManager
                    val current = fragment.binding.mainViewPager.currentItem
                    // The lookup indexes childFragmentManager's fragments by the pager's current
                    // item; an out-of-range index or a failed cast is caught and ignored.
                    val frag = manager.fragments[current] as Fragment
                } catch (_: Exception) { }
            }
        }
    }
}
