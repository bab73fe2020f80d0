/*
 * Holds the fragments of a ViewPager2 in the order they are added. addFragment appends a fragment
 * and a new id at the same index, so fragments and itemIds stay parallel. As a result, getItemId,
 * containsItem and createFragment agree on every page.
 */
package com.yq0101.android.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.ui.fragment.MainFragment

class MainAdapter(fragment: MainFragment) : FragmentStateAdapter(fragment) {
    private val fragments: MutableList<BaseFragment<*, *>> = mutableListOf<BaseFragment<*, *>>()

    /** The pages in order, read-only (the page index is the list index). */
    val fragmentList: List<BaseFragment<*, *>> get() = fragments
    private val itemIds = mutableListOf<Long>()
    private var nextItemId: Long = 0


    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        return itemIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    fun addFragment(fragment: BaseFragment<*, *>) {
        fragments.add(fragment)
        // Ids only grow, so the first page gets 0, the second gets 1, and no id is repeated.
        itemIds.add(nextItemId++)
        notifyItemInserted(fragments.size - 1)
    }
}
