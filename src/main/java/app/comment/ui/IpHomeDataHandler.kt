/*
 * Applies IP series data to IPHomeFragment in two chained steps chosen by kind. Kind 0 takes an
 * IpSeriesResponse, tags each IP with the series id, merges it into itemCache and flattens the
 * cache into ipList. It then rebuilds or refreshes the pager adapter and requests the series skin,
 * whose success callback is a kind-1 instance with the same needOtherIp. Any other kind takes the
 * skin response, loads the home icons and rebuilds or recolours the scale tab layout. With
 * needOtherIp set, the cache is cleared, the first IP is selected and the tabs are rebuilt;
 * otherwise the tabs are only recoloured.
 */
package app.comment.ui

import android.view.View
import com.yq0101.android.app.event.EventMessage
import app.ext.AppLogger
import app.image.ImageLoader
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils
import com.yq0101.android.app.core.widget.viewpager.ScaleRecyclerTabAdapter
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.IpSeriesSkinResponse
import com.yq0101.android.data.vm.IpViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.databinding.FragmentIpBinding
import com.yq0101.android.ui.fragment.ip.IPHomeFragment
import com.yq0101.android.ui.fragment.ip.IpPageChangeCallback
import com.yq0101.android.ui.fragment.ip.IpViewPagerAdapter
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * Handler for IP series data callbacks.
 * kind=0: IP series received → update the IP list and request the series skin
 * other kinds: series skin received → update icons and the scale tab layout
 */
class IpHomeDataHandler(val fragment: IPHomeFragment, val needOtherIp: Boolean, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val response = arg as IpSeriesResponse?
            val ipSeriesId = response?.ipSeriesId
            // A null response or a blank series id takes the else branch instead.
            if (response != null && !ipSeriesId.isNullOrBlank()) {
                fragment.showSuccess()
                // The series id is kept both on the fragment and as the detail icon's tag; the
                // 4002 reset in IpHomeActionHandler clears both.
                fragment.currentSeriesId = ipSeriesId
                (fragment.binding as FragmentIpBinding).ipDetailIcon.setTag(ipSeriesId)
                val ipList = response.ipSimpleList
                if (ipList != null) {
                    // Every item of this response is stamped with the series id before it is
                    // flattened together with other series.
                    for (item in ipList) {
                        item.seriesId = ipSeriesId
                    }
                    val cache = fragment.itemCache
                    // With needOtherIp the cache keeps only this series and otherIpMap; otherwise
                    // earlier series stay and only this series' entry is replaced.
                    if (needOtherIp) {
                        cache.clear()
                    }
                    cache[ipSeriesId] = ipList
                    val otherIp = response.otherIpMap
                    if (!otherIp.isNullOrEmpty()) {
                        cache.putAll(otherIp)
                    }
                    // ipList is the concatenation of all cached lists in the cache's iteration
                    // order.
                    fragment.ipList = cache.values.flatten()
                    // Stable ids are hashed only when looping is off; in loop mode the set is
                    // empty.
                    val itemIds = if (!fragment.shouldLoopScroll()) {
                        fragment.ipList.mapTo(HashSet(fragment.ipList.size)) { IPHomeFragment.hashStableId(it.id) }
                    } else {
                        emptySet()
                    }
                    fragment.itemIds = itemIds
                    // The adapter is recreated when none exists or the loop mode differs from the
                    // one recorded at creation. For example, after the 4002 reset pendingRefresh
                    // is null, so null != false forces a rebuild.
                    if (fragment.viewPagerAdapter == null || fragment.pendingRefresh != fragment.shouldLoopScroll()) {
                        fragment.pendingRefresh = fragment.shouldLoopScroll()
                        fragment.viewPagerAdapter = IpViewPagerAdapter(fragment)
                        (fragment.binding as FragmentIpBinding).viewPager.adapter = fragment.viewPagerAdapter
                        if (fragment.shouldLoopScroll() && fragment.ipList.isNotEmpty()) {
                            // With 4 IPs the start is 20000, and 20000 % 4 == 0, so the start
                            // lines up with the first IP under the modulo mapping used elsewhere.
                            val middlePos = fragment.ipList.size * 5000
                            (fragment.binding as FragmentIpBinding).viewPager.getViewPager2().setCurrentItem(middlePos, false)
                        } else if (fragment.ipList.isNotEmpty()) {
                            (fragment.binding as FragmentIpBinding).viewPager.getViewPager2().setCurrentItem(0, false)
                        }
                    } else {
                        // With an unchanged mode, the existing adapter is only told that all data
                        // changed.
                        fragment.viewPagerAdapter?.notifyDataSetChanged()
                    }
                    val hasList = fragment.ipList.isNotEmpty()
                    ToastUtils.debug("-切换Ip--${hasList}，needOtherIp=${needOtherIp}")
                    // A full reset selects the first IP. Otherwise the background event uses the
                    // IP at currentItem % n; for example, 20005 % 4 gives index 1.
                    if (hasList && needOtherIp) {
                        fragment.onSeriesSelected(fragment.ipList[0])
                    } else if (hasList) {
                        val n = fragment.ipList.size
                        val curIdx = (fragment.binding as FragmentIpBinding).viewPager.currentItem % n
                        EventBus.post(EventMessage(EventAction.SEL_IP_REF_BG, fragment.ipList[curIdx].mainImgBakUrl))
                    }
                }
                // The skin request runs even when ipSimpleList is null.
                val requestSeriesId = response.ipSeriesId
                if (!requestSeriesId.isNullOrBlank()) {
                    val data = requestInViewModel(fragment.viewModel as IpViewModel, RequestDispatcher2(requestSeriesId, 4))
                    val callbackHolder = CallbackHolder()
                    callbackHolder.onSuccess = IpHomeDataHandler(fragment, needOtherIp, 1)
                    // On failure, the kind-2 action handler only stops the refresh.
                    callbackHolder.onException = IpHomeActionHandler(2, fragment)
                    val resultHandler = androidx.compose.runtime.composer.gapbuffer.a_2(callbackHolder, 7)
                    // The fragment is the lifecycle owner, so results are only observed while the
                    // fragment is active.
                    data.observe(fragment, LiveDataObserver(0, resultHandler))
                }
            } else {
                com.tencent.mm.opensdk.channel.a_2.o(fragment)
            }
            Unit
        }
        else -> {
            // A null skin skips all icon and tab work, but the refresh is still stopped below.
            val skinData = arg as IpSeriesSkinResponse?
            if (skinData != null) {
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipSelNameIcon, skinData.topSeriesName, null, 6)
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipSelIcon, skinData.toChooseSeries, null, 6)
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipNubIcon, skinData.toDigitalIp, null, 6)
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipFragmentsIcon, skinData.toDrawFragments, null, 6)
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipShopIcon, skinData.toIpShop, null, 6)
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipDetailIcon, skinData.toDetail, null, 6)
                // The picture-library and creation icons are hidden when their URL is null or
                // empty; the others are always loaded.
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipPicLibIcon, skinData.toPicAsset, null, 6)
                (fragment.binding as FragmentIpBinding).ipPicLibIcon.visibility =
                    if (!skinData.toPicAsset.isNullOrEmpty()) View.VISIBLE else View.GONE
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipWorkIcon, skinData.toCreation, null, 6)
                (fragment.binding as FragmentIpBinding).ipWorkIcon.visibility =
                    if (!skinData.toCreation.isNullOrEmpty()) View.VISIBLE else View.GONE
                ImageLoader.load((fragment.binding as FragmentIpBinding).ipTopicIcon, skinData.toTopic, null, 6)
                if (needOtherIp) {
                    val fb2 = fragment.binding as FragmentIpBinding
                    AppLogger.log("initScaleTabLayout---ipThumbnailBorderColor = ${skinData.ipThumbnailBorderColor}", "1111111", 2)
                    // The tab start is a fixed 10000 in loop mode and 0 otherwise.
                    val startPosition = if (fragment.shouldLoopScroll()) 10000 else 0
                    val viewPager = fb2.viewPager
                    val tabAdapter = ScaleRecyclerTabAdapter(viewPager.getViewPager2(), fragment.ipList, startPosition)
                    // A null border colour is stored as an empty string.
                    tabAdapter.thumbnailBorderColor = skinData.ipThumbnailBorderColor ?: ""
                    fragment.tabAdapter = tabAdapter
                    val tabLayout = fb2.recyclerTabLayout
                    tabLayout.setUpWithAdapter(tabAdapter)
                    fragment.tabAdapter?.notifyDataSetChanged()
                    // Posting delays the tab selection until after this call returns and the
                    // layout has its adapter.
                    tabLayout.post { tabLayout.setCurrentItem(startPosition, false) }
                    val cbListener = fragment.pageChangeCallback
                    // The previous callback is removed first, so this path leaves only one
                    // IpPageChangeCallback registered.
                    if (cbListener != null) {
                        viewPager.getViewPager2().unregisterOnPageChangeCallback(cbListener)
                    }
                    val cb = IpPageChangeCallback(fragment)
                    viewPager.getViewPager2().registerOnPageChangeCallback(cb)
                    // The new callback is driven once by hand with the current page and state 0,
                    // the ViewPager2 idle state, so it acts on the page already shown without
                    // waiting for a swipe.
                    cb.onPageSelected(viewPager.getViewPager2().currentItem)
                    cb.onPageScrollStateChanged(0)
                    fragment.pageChangeCallback = cb
                } else {
                    // Without a reset, only the existing tab adapter is recoloured; with none,
                    // nothing happens.
                    val ta = fragment.tabAdapter
                    if (ta != null) {
                        ta.thumbnailBorderColor = skinData.ipThumbnailBorderColor ?: ""
                        ta.notifyDataSetChanged()
                    }
                }
            }
            // The refresh is stopped whether or not skin data arrived.
            fragment.stopRefresh()
            Unit
        }
    }
}
