package tablistener

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.yq0101.android.app.core.widget.viewpager.ScaleTabLayout

/**
 * Rescales a [ScaleTabLayout]'s tabs around the newly selected one.
 */
class TabScaleListener(private val tabLayout: ScaleTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tabLayout.updateTabScales(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

/**
 * Moves the ViewPager2 to the page of a tab the user selects (the page count may be a multiple of
 * the tab count, so the nearest page of that tab is chosen).
 */
class ViewPagerTabListener(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabCount = tabLayout.tabCount
        // Guards the modulo against a tab count of zero.
        if (tabCount <= 0) return
        val current = viewPager.currentItem
        // Same tab already showing: nothing to do.
        if (current % tabCount == tab.position) return
        // Keeps the same group of pages. For example, 3 tabs, current 7, tab 2 gives 7 - 1 + 2 =
        // 8.
        val target = current - current % tabCount + tab.position
        val itemCount = viewPager.adapter?.itemCount ?: 0
        // A target past the last page falls back to the tab's page in the first group.
        viewPager.currentItem = if (target in 0 until itemCount) target else tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
