package com.yq0101.android.app.core.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over a fixed list of [fragments], hosted by the activity [activity].
 */
class FragmentActivityListPagerAdapter(
    activity: FragmentActivity,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = fragments.size

    /**
     * The pager asks only for positions below getItemCount, so the index is in range while the
     * list stays unchanged.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
