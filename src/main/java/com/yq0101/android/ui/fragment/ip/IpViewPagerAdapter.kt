/*
 * Supplies IPCoverFragment pages for the fragment's ipList and repeats the list when
 * shouldLoopScroll is true. Item ids are pager positions when looping and hashed IP ids otherwise,
 * which match the ids setDataList puts in itemIds.
 */
package com.yq0101.android.ui.fragment.ip

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class IpViewPagerAdapter(private val fragment: IPHomeFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // For example, 6 items loop over 60000 pages, while 5 items give 5 pages.
        return if (fragment.shouldLoopScroll()) fragment.ipList.size * 10000 else fragment.ipList.size
    }

    override fun getItemId(position: Int): Long {
        val size = fragment.ipList.size
        // An empty list uses the position itself as the id.
        if (size == 0) return position.toLong()

        return if (fragment.shouldLoopScroll()) {
            position.toLong().and(Long.MAX_VALUE)
        } else {
            // Items without an id fall back to their position.
            fragment.ipList.getOrNull(position % size)?.id?.let { IPHomeFragment.hashStableId(it) }
                ?: position.toLong()
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        return if (fragment.shouldLoopScroll()) {
            // When looping, any id inside the page range counts as present.
            itemId in 0 until itemCount
        } else {
            fragment.itemIds.contains(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Wraps looped positions back into the list; this needs ipList to be non-empty when pages
        // are created.
        val realPosition = position % fragment.ipList.size
        return IPCoverFragment().apply {
            arguments = Bundle().apply {
                putParcelable("ip_avatar", fragment.ipList[realPosition])
            }
        }
    }
}
