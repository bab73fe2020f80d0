/*
 * Shows IP series in a pager, loads their lists through the view model and reacts when the series
 * changes. loadIpList sends a CollectRequest and passes each result to the data and action
 * handlers. setDataList stores the list and works out the item ids that the pager adapter and page
 * callback read. When a page is selected, IpPageChangeCallback calls onSeriesSelected, which
 * either loads another series or posts a background-change event. The current series id is kept
 * both in currentSeriesId and as the tag of ipDetailIcon, and the home-refresh event and detail
 * launches read it from that tag.
 */
package com.yq0101.android.ui.fragment.ip

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.d
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.app.core.widget.viewpager.ScaleRecyclerTabAdapter
import com.yq0101.android.data.model.entity.IpResponse
import com.yq0101.android.data.vm.CollectRequest
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.databinding.FragmentIpBinding
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.popup.IpSeriesPopup
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.android.app.event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.AppLogger
import app.ui.observe.CallbackHolder
import app.comment.ui.IpHomeActionHandler
import app.comment.ui.IpHomeDataHandler
import com.yq0101.yqmvvm.ext.view.dismissLoadingExt

class IPHomeFragment : BaseFragment<IpViewModel, FragmentIpBinding>() {
    var tabAdapter: ScaleRecyclerTabAdapter? = null
    var pageChangeCallback: IpPageChangeCallback? = null
    /**
     * IpPageChangeCallback reads this to look up page item ids, and setDataList notifies it; it
     * stays null until it is assigned.
     */
    var viewPagerAdapter: IpViewPagerAdapter? = null

    var pendingRefresh: Boolean? = null
    /**
     * Empty until a series is chosen; onSeriesSelected only switches series once this is
     * non-empty.
     */
    var currentSeriesId: String = ""
    var seriesPopup: IpSeriesPopup? = null

    override fun initData(savedInstanceState: Bundle?) {
        // This reload passes isRef false, unlike the other loads in this class.
        with(d) { binding.refreshLayout.J { loadIpList(currentSeriesId, false) } }
        // Collected on the view lifecycle scope, so the subscription ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            EventBus.events.collect { event ->
                when ((event as? com.yq0101.android.app.event.EventMessage)?.action) {
                    EventAction.HOME_REF -> {
                        pendingRefresh = false
                        (binding.ipDetailIcon.tag as? String)?.let {
                            currentSeriesId = it
                            loadIpList(currentSeriesId, true)
                        }
                    }
                    else -> Unit
                }
            }
        }
        // The first load uses whatever currentSeriesId holds, which is empty on a new fragment.
        loadIpList(currentSeriesId, true)
    }

    override fun onRefresh() {
        if (!isAdded) return
        loadIpList(currentSeriesId, true)
    }

    override fun afterViewCreated() {
        f_2.e(binding.ipSelIcon) {
            // The popup is built once and then reused, so it keeps the series id it was created
            // with.
            if (seriesPopup == null) {
                // A picked series is loaded in place of the current list.
                seriesPopup = IpSeriesPopup(requireContext(), viewModel, currentSeriesId, viewLifecycleOwner, null) { id, _ ->
                    currentSeriesId = id
                    binding.ipDetailIcon.tag = id
                    loadIpList(id, true)
                }
            }
            seriesPopup?.show()
        }
        // Detail tabs are chosen by index 0 to 4; ipDetailIcon opens the same tab as ipNubIcon.
        f_2.e(binding.ipNubIcon) { openDetailPage(0) }
        f_2.e(binding.ipFragmentsIcon) { openDetailPage(1) }
        f_2.e(binding.ipShopIcon) { openDetailPage(2) }
        f_2.e(binding.ipTopicIcon) { }
        f_2.e(binding.ipPicLibIcon) { openDetailPage(3) }
        f_2.e(binding.ipWorkIcon) { openDetailPage(4) }
        f_2.e(binding.ipDetailIcon) { openDetailPage(0) }
    }

    override fun onReload() {
        showLoading("")
        loadIpList(currentSeriesId, true)
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * Each call registers a new observer on the returned data, with the fragment as lifecycle
     * owner; type defaults to 2, and onSeriesSelected passes 0.
     */
    fun loadIpList(seriesId: String, isRef: Boolean = false, type: Int = 2) {
        val data = viewModel.requestInViewModel(CollectRequest(type, seriesId, isRef))
        // The series (with the other series' IPs when needOtherIp) goes to the data handler,
        // which fills the pager and then loads the series' skin.
        val callbacks = CallbackHolder<Any?>().apply {
            onSuccess = IpHomeDataHandler(this@IPHomeFragment, isRef, 0)
            onError = IpHomeActionHandler(1, this@IPHomeFragment)
        }
        data.observe(this) { result -> callbacks.dispatch(result) }
    }

    fun stopRefresh() {
        binding.refreshLayout.o(true)
        binding.refreshLayout.h1 = false
        binding.refreshLayout.B = false
    }

    /** IPs of each loaded series by series id, in load order (main series first). */
    internal val itemCache = LinkedHashMap<String, List<IpResponse>>()

    var ipList: List<IpResponse> = emptyList()
    var itemIds: Set<Long> = emptySet()

    fun setDataList(list: List<IpResponse>) {
        // Copied into a new list, so later changes to the caller's list do not reach the pager.
        ipList = list.toMutableList()
        itemCache.clear()

        // In loop mode, containsItem checks the position range instead, so no ids are kept.
        // Otherwise the ids equal what IpViewPagerAdapter.getItemId returns for each item.
        if (shouldLoopScroll()) {
            itemIds = emptySet()
        } else {
            itemIds = ipList.mapNotNull { it.id?.let { id -> hashStableId(id) } }.toSet()
        }

        viewPagerAdapter?.notifyDataSetChanged()
        tabAdapter?.notifyDataSetChanged()
    }

    // More than five items switches the pager to endless looping
    fun shouldLoopScroll() = ipList.size > 5

    companion object {
        // Stable non-negative item id derived from the id string
        fun hashStableId(id: String): Long {
            // Each character is xor-ed in and then multiplied, and Long overflow wraps. The final
            // mask clears the sign bit, so the result lies between 0 and Long.MAX_VALUE.
            var hash = 1125899906842597L
            for (c in id) {
                hash = (hash xor c.code.toLong()) * 1099511628211L
            }
            return hash and Long.MAX_VALUE
        }
    }


    fun onSeriesSelected(response: IpResponse) {
        // Responses with a blank series id are ignored.
        if (response.seriesId.isNullOrBlank()) return
        // A different series loads with isRef false. For the same series, or for the first series
        // seen while currentSeriesId is empty, only its background image url is posted.
        if (currentSeriesId.isNotEmpty() && currentSeriesId != response.seriesId) {
            currentSeriesId = response.seriesId ?: ""
            binding.ipDetailIcon.tag = currentSeriesId
            loadIpList(currentSeriesId, type = 0)
        } else {
            EventBus.post(EventMessage(EventAction.SEL_IP_REF_BG, response.mainImgBakUrl))
        }
    }

    fun openDetailPage(position: Int) {
        AppLogger.log("---toFromPage----" + binding.ipDetailIcon.tag, "111", 2)
        // The series id comes from ipDetailIcon's tag and is empty if no tag was set; toFrom is
        // always 5 here.
        val params = arrayOf(
            "ipSeriesId" to ((binding.ipDetailIcon.tag as? String) ?: ""),
            "position" to position,
            "toFrom" to 5
        )
        // Nothing starts when the fragment has no activity.
        activity?.let { context ->
            val intent = Intent(context, IpDetailActivity::class.java)
            g.K(intent, *params)
            context.startActivity(intent)
        }
    }

}
