/*
 * Keeps the pager and the fragment's ipList in step. onPageSelected maps the pager position to a
 * list index and reports that item to the fragment. Once scrolling stops, the matching cover page
 * is told to redraw its images.
 */
package com.yq0101.android.ui.fragment.ip

import androidx.viewpager2.widget.ViewPager2

class IpPageChangeCallback(private val fragment: IPHomeFragment) : ViewPager2.OnPageChangeCallback() {

    /**
     * Both values stay -1 until a page is selected and are reset after use, so each selection
     * triggers at most one redraw.
     */
    private var realPosition = -1
    private var rawPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            val pos = realPosition
            val rawPos = rawPosition
            if (pos < 0) return

            realPosition = -1
            rawPosition = -1

            // The list may have been replaced by a shorter one between selection and idle.
            if (pos >= fragment.ipList.size) return

            fragment.viewPagerAdapter?.let { adapter ->
                val itemId = adapter.getItemId(rawPos)
                // FragmentStateAdapter tags each page fragment with "f" plus its item id, so this
                // lookup finds the settled cover page.
                val holder =
                    fragment.childFragmentManager.findFragmentByTag("f$itemId") as? IPCoverFragment
                holder?.showImages(fragment.ipList[pos])
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // With 7 items and pager position 35003, realPosition is 35003 % 7 = 3, and rawPosition
        // keeps 35003 for the item-id lookup.
        val totalSize = fragment.ipList.size
        if (totalSize == 0) return

        // Pager positions may run past the list when looping
        realPosition = position % totalSize
        rawPosition = position
        fragment.onSeriesSelected(fragment.ipList[realPosition])
    }
}
