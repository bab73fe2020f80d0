/*
 * A ViewPager2 FragmentStateAdapter subclass with only a protected no-argument constructor,
 * overriding createFragment and getItemCount.
 */
package com.yq0101.android.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class IpDetailPagerAdapter protected constructor() : FragmentStateAdapter((null as Fragment?)!!){
    override fun createFragment(position: Int): Fragment {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }
}
