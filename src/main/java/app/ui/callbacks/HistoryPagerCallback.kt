/*
 * Drives the HistoryActivity tab pager. With caseId 0 it receives the tag list, builds one
 * HistoryChildFragment per tag and binds the ViewPager2 to the magic indicator. It registers a
 * second instance with caseId 1 as the page-change action; that instance takes the new position
 * and notifies the fragment shown there. Both cases read and write historyItems, selectedItems and
 * selectedIndex on the activity.
 */
package app.ui.callbacks

import android.os.Bundle
import app.callback.UnaryCallback
import androidx.fragment.app.Fragment
import app.tabs.bindViewPager2
import app.tabs.init
import app.ui.pager.PageSelectedListener
import com.yq0101.android.data.model.entity.TagResponse
import com.yq0101.android.ui.activity.HistoryActivity
import com.yq0101.android.ui.fragment.creative.HistoryChildFragment

/**
 * HistoryActivity 的回调：caseId 0 根据分类列表建立 ViewPager，
 * 其他值处理页面切换。
 */
internal class HistoryPagerCallback(
    private val activity: HistoryActivity,
    private val caseId: Int,
) : UnaryCallback {

    override fun invoke(first: Any?) {
        when (caseId) {
            0 -> {
                val data = first as ArrayList<TagResponse>?
                activity.historyItems.clear()
                // Both lists are cleared first, so a repeated delivery does not append a second
                // set of fragments.
                activity.selectedItems.clear()

                // With null data historyItems stays the cleared list, so no fragments are created
                // and the pager is set up empty. Otherwise the list is replaced by the incoming
                // list object itself.
                data?.let { activity.historyItems = it as ArrayList<Any> }
                activity.historyItems.forEach {
                    activity.selectedItems.add(HistoryChildFragment().apply {
                        arguments = Bundle().apply {
                            // Each fragment gets its tag through the typeId argument. The cast
                            // holds because historyItems was just set from the tag list.
                            putString("typeId", (it as TagResponse).id)
                        }
                    })
                }

                activity.binding.viewPager.getViewPager2().init(activity, activity.selectedItems as ArrayList<Fragment>)
                bindViewPager2(
                    indicator = activity.binding.magicIndicator,
                    viewPager = activity.binding.viewPager.getViewPager2(),
                    mStringList = activity.historyItems,
                    adjustMode = true,
                    action = HistoryPagerCallback(activity, 1)
                )
            }
            else -> {
                val position = first as Int
                // Re-selecting the current page does nothing. For example, with selectedIndex 2,
                // position 2 is skipped, while position 0 notifies fragment 0 and sets
                // selectedIndex to 0.
                if (position != activity.selectedIndex) {
                    val fragment = activity.selectedItems[position]
                    // Only fragments that implement PageSelectedListener and are already added are
                    // notified. A page not yet added still updates selectedIndex but gets no
                    // callback.
                    if (fragment is PageSelectedListener && (fragment as? Fragment)?.isAdded == true) {
                        fragment.onPageSelected()
                    }
                    activity.selectedIndex = position
                }
            }
        }
    }
}
