package com.yq0101.android.app.core.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of [fragments], hosted by the fragment [host] (their
 * lifecycle follows it).
 */
class FragmentListPagerAdapter(
    private val fragments: List<Fragment>,
    host: Fragment,
) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the listed instance itself. The list must keep its size while the pager uses it, or
     * positions go out of range.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
