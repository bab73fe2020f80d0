/*
 * Routes IPHomeFragment clicks and request results by a fixed kind code. Kind 0 opens the series
 * popup; kinds 1 and 2 handle request errors; kinds 3 to 5 open FeatureDefaultActivity; kinds 6 to
 * 8 open the detail page with index 2, 1 and 0; any other kind scrolls to an IP picked in the
 * popup. The popup's pick callback comes back into this class as a kind-9 instance, and
 * fragment.seriesPopup is shared so that branch can dismiss the popup. Kinds 1 and 2 both end the
 * refresh state.
 */
package app.comment.ui

import android.content.Intent
import android.view.View
import app.ui.observe.ApiResult
import app.util.ToastUtils
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.FragmentIpBinding
import com.yq0101.android.ui.activity.FeatureDefaultActivity
import com.yq0101.android.ui.fragment.ip.IPHomeFragment
import com.yq0101.android.ui.popup.IpSeriesPopup

/**
 * Click and result callbacks of [IPHomeFragment].
 * [kind] selects which callback this instance handles.
 */
class IpHomeActionHandler(
    val kind: Int,
    val fragment: IPHomeFragment
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {

        // Opens the IP series picker; the picked IP is handled by the default branch
        0 -> {
            arg as View
            // The popup is stored on the fragment so the else branch can dismiss it. A picked id
            // with no match in ipList is ignored and leaves the popup open.
            fragment.seriesPopup = IpSeriesPopup(
                fragment.requireActivity(),
                fragment.viewModel as ReqBaseViewModel,
                "",
                fragment.viewLifecycleOwner,
                null,
                // The popup reports the picked id; the matching IP of the list goes to the else branch.
                { id, _ -> fragment.ipList.firstOrNull { it.id == id }?.let { IpHomeActionHandler(9, fragment).invoke(it) } }
            ).show()
            Unit
        }

        // Request error; error code 4002 drops all loaded IP data and reloads
        1 -> {
            val apiResult = arg as ApiResult
            // The error code is compared as a string; every other code skips the reset and only
            // stops the refresh.
            if (apiResult.errorCode == "4002") {
                // Clearing the cache, list, ids and series id empties the state that
                // IpHomeDataHandler rebuilds from the next series response.
                fragment.itemCache.clear()
                fragment.ipList = emptyList()
                fragment.itemIds = emptySet()
                fragment.currentSeriesId = ""
                (fragment.binding as FragmentIpBinding).ipDetailIcon.tag = null
                // The old page callback is unregistered before its reference is dropped, so it
                // stops receiving pager events once IpHomeDataHandler registers a new one.
                val scrollListener = fragment.pageChangeCallback
                if (scrollListener != null) {
                    (fragment.binding as FragmentIpBinding).viewPager.getViewPager2().unregisterOnPageChangeCallback(scrollListener)
                }
                fragment.pageChangeCallback = null
                (fragment.binding as FragmentIpBinding).viewPager.adapter = null
                // With viewPagerAdapter and pendingRefresh both null, IpHomeDataHandler's check
                // recreates the adapter, because null differs from either loop-mode value.
                fragment.viewPagerAdapter = null
                fragment.pendingRefresh = null
                val tabLayout = (fragment.binding as FragmentIpBinding).recyclerTabLayout
                val tabViewPager = tabLayout.viewPager
                if (tabViewPager != null) {
                    // The tab layout's own listener is removed from its pager before the pager,
                    // tab adapter and adapter references are cleared.
                    val pageChangeListener = tabLayout.pageChangeListener
                    if (pageChangeListener != null) {
                        tabViewPager.unregisterOnPageChangeCallback(pageChangeListener)
                        tabLayout.pageChangeListener = null
                    }
                }
                tabLayout.viewPager = null
                tabLayout.tabAdapter = null
                tabLayout.adapter = null
                fragment.tabAdapter = null
                // The reload runs only after every reference has been torn down.
                fragment.onReload()
            }
            // This runs for every error code, including after the 4002 reload.
            fragment.stopRefresh()
            Unit
        }

        // Request error without further handling
        2 -> {
            arg as ApiResult
            fragment.stopRefresh()
            Unit
        }

        // Opens FeatureDefaultActivity with the clicked view's id
        3 -> {
            val view = arg as View
            // The extra is the key "viewId" paired with the clicked view's id. It goes to g.K with
            // the intent, and no activity starts while the fragment has no activity.
            val keyValuePairs = arrayOf(Pair("viewId", view.id))
            val activity = fragment.activity
            if (activity != null) {
                val intent = Intent(activity, FeatureDefaultActivity::class.java)
                com.bumptech.glide.g.K(intent, *keyValuePairs)
                activity.startActivity(intent)
            }
            Unit
        }

        // Opens FeatureDefaultActivity with the clicked view's id
        4 -> {
            // Same as kind 3; only the id of the clicked view differs.
            val view = arg as View
            val keyValuePairs = arrayOf(Pair("viewId", view.id))
            val activity = fragment.activity
            if (activity != null) {
                val intent = Intent(activity, FeatureDefaultActivity::class.java)
                com.bumptech.glide.g.K(intent, *keyValuePairs)
                activity.startActivity(intent)
            }
            Unit
        }

        // Opens FeatureDefaultActivity with the clicked view's id
        5 -> {
            val view = arg as View
            val keyValuePairs = arrayOf(Pair("viewId", view.id))
            val activity = fragment.activity
            if (activity != null) {
                val intent = Intent(activity, FeatureDefaultActivity::class.java)
                com.bumptech.glide.g.K(intent, *keyValuePairs)
                activity.startActivity(intent)
            }
            Unit
        }

        6 -> {
            arg as View
            // Kinds 6, 7 and 8 open the detail page with 2, 1 and 0 respectively.
            fragment.openDetailPage(2)
            Unit
        }

        7 -> {
            arg as View
            fragment.openDetailPage(1)
            Unit
        }

        8 -> {
            arg as View
            fragment.openDetailPage(0)
            Unit
        }

        // IP picked in the series popup: scroll to it and close the popup
        else -> {
            val iResponse = arg as IpResponse
            // If the IP is missing, indexOfFirst gives -1, so nothing scrolls but the popup is
            // still dismissed.
            val indexOf = fragment.ipList.indexOfFirst { it.id == iResponse.id }
            ToastUtils.debug("------IpSeriesPopup--------：$indexOf")
            if (indexOf >= 0) {
                val fragmentIpBinding = fragment.binding as FragmentIpBinding
                // In loop mode the pager position stays in its current cycle. For example, with 4
                // IPs, currentItem 20003 and picked index 2, the result is 20003 - 3 + 2 = 20002.
                if (fragment.shouldLoopScroll()) {
                    val currentItem = fragmentIpBinding.viewPager.getViewPager2().currentItem
                    fragmentIpBinding.viewPager.getViewPager2().setCurrentItem(
                        currentItem - (if (fragment.ipList.isNotEmpty()) currentItem % fragment.ipList.size else 0) + indexOf,
                        true
                    )
                } else {
                    // Without looping, the tab layout moves to the plain list index.
                    fragmentIpBinding.recyclerTabLayout.setCurrentItem(indexOf, true)
                }
            }
            // This branch returns the result of this call, or null with no popup, instead of Unit.
            fragment.seriesPopup?.dismiss()
        }
    }
}
