/*
 * Drives a tabbed collection screen from two kinds of input. A loaded tag list clears and rebuilds
 * the fragment's tab titles and child fragments, then wires them to the view pager and the tab
 * indicator. The indicator is given a kind-1 handler of this same class, so the Int it hands back
 * comes into invoke as a page index. The fragment's lastSelectedIndex is shared state: it filters
 * out repeats of the current page and is updated after a newly shown page that implements
 * PageSelectCallback has run.
 */
package homehandler

import android.os.Bundle
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.ui.fragment.home.CollectionChildFragment
import com.yq0101.android.ui.fragment.home.CollectionFragment
import factory.FragmentFactory
import pagecallback.PageSelectCallback
import pager.ViewPagerExt

// kind 0: tab list loaded, otherwise: page selected
class CollectionHandler (@JvmField val fragment: CollectionFragment, kind: Int) :
    (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    override
    fun invoke(
        p1: Any?
    ): Any? {
        if (kind !== 0) {
            val it = p1 as Int
            // Selecting the stored index again does nothing, so run() fires only on a real change,
            // and the index is saved only after that call.
            if (it != fragment.lastSelectedIndex) {
                // fragmentList must hold at least it + 1 entries, or this lookup throws.
                val fragment1 = fragment.fragmentList[it]
                // The isAdded check keeps run() from being called on a page that is not attached
                // yet.
                if (fragment1 is PageSelectCallback && fragment1.isAdded) {
                    fragment1.run()
                }
                fragment.lastSelectedIndex = (it)
            }
        } else {
            val it: ArrayList<TagResponse>? = p1 as ArrayList<TagResponse>?
            fragment.tabTitles.clear()
            fragment.fragmentList.clear()
            if (it != null) {
                fragment.tabTitles = it
            }
            for (data in fragment.tabTitles) {
                fragment.fragmentList.add(
                    if (data.id != "8") {
                        CollectionChildFragment().apply {
                            // Each child receives its typeId, isCollect always set to true, and
                            // the parent's disablePullRefresh flag.
                            arguments =
                                Bundle().apply {
                                    putString(
                                      "typeId",
                                      data.id ?: ""
                                    )
                                    putBoolean(
                                      "isCollect",
                                      true
                                    )
                                    putBoolean(
                                      "disablePullRefresh",
                                      fragment.disablePullRefresh
                                    )
                                }
                        }
                    } else {
                        FragmentFactory.create(
                          fragment.userId,
                          null,
                          "CollectionFragment",
                          "2",
                          fragment.disablePullRefresh,
                          false,
                          34
                        )
                      }
                )
            }
            // The fragments are built before this call, so the pager receives the complete
            // fragmentList.
            ViewPagerExt.setupFragmentPager(
              fragment.binding.includeLayout.viewPager.getViewPager2(),
              fragment,
              fragment.fragmentList
            )
            // The last argument is a kind-1 handler of this class, whose invoke casts what it
            // receives to an Int page index.
            ViewPagerExt.bindTextTabViewPager2(
              fragment.binding.includeLayout.magicIndicator,
              fragment.binding.includeLayout.viewPager.getViewPager2(),
              fragment.tabTitles,
              false,
              CollectionHandler(fragment, 1)
            )
            fragment.binding.includeLayout.viewPager.offscreenPageLimit = 1
        }
        return Unit
    }
}
