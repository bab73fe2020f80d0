/*
 * Handles a tabbed discovery home screen. The tab-list branch rebuilds the titles with a local
 * recommended tab first, creates one DiscoveredHomeChildFragment per title, and then notifies the
 * existing indicator navigator and pager adapter instead of building new ones. The page branch
 * compares the index with selectedIndex, calls run() on a newly selected page that implements
 * PageSelectCallback, and then records the index.
 */
package homehandler

import android.os.Bundle
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.ui.fragment.home.DiscoveredHomeChildFragment
import com.yq0101.android.ui.fragment.home.DiscoveredHomeFragment
import pagecallback.PageSelectCallback

// kind 0: page selected, otherwise: tab list loaded
class DiscoveredHomeHandler (@JvmField val fragment: DiscoveredHomeFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        if (kind !== 0) {
            val it: ArrayList<TagResponse>? = p1 as ArrayList<TagResponse>?
            fragment.tabTitles.clear()
            fragment.fragmentList.clear()
            // Inserted at index 0 with an empty id, so the first page exists even when the loaded
            // list is null; for example, three loaded tags give four pages.
            fragment.tabTitles.add(
              0,
              TagResponse(
                id = "",
                name = fragment.getString(
                  R.string.recommended
                )
              )
            )
            it?.let { it1 -> fragment.tabTitles.addAll(it1) }
            // Each child's typeId comes from its tag, so the recommended tab's child gets "".
            for (data in fragment.tabTitles) {
                fragment.fragmentList.add(
                    DiscoveredHomeChildFragment().apply {
                        arguments =
                            Bundle().apply {
                                putString(
                                  "typeId",
                                  data.id ?: ""
                                )
                            }
                    }
                )
            }
            // Both notifications use safe calls, so a missing navigator or adapter is skipped
            // without error.
            fragment.binding.includeLayout.magicIndicator.navigator?.notifyDataSetChanged()
            fragment.binding.includeLayout.viewPager.adapter
              ?.notifyDataSetChanged()
            fragment.binding.includeLayout.viewPager.offscreenPageLimit = 1
        } else {
            val it = p1 as Int
            // Reselecting the current index does nothing, and selectedIndex changes only after
            // run().
            if (it != fragment.selectedIndex) {
                val fragment1 = fragment.fragmentList[it]
                if (fragment1 is PageSelectCallback) {
                    fragment1.run()
                }
                fragment.selectedIndex = (it)
            }
        }
        return Unit
    }
}
