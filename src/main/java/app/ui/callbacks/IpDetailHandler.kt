/*
 * Handles the callbacks of the IP detail screen, chosen by kind: closing the screen, login-gated
 * sharing and collecting, handling errors, and building the screen when the series data arrives.
 * Kind 2 requests login with a kind-4 handler, which shows the share popup only if login succeeded
 * and share data exists. Kind 3 starts a collect request whose errors come back through kind 1.
 * Kind 5 fills in the banner, indicator, share data and tabs, and it stores the shareBean and
 * entityId that kinds 4 and 3 later read.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.account.AccountManager
import app.callback.UnaryCallback
import app.ui.observe.ApiResult
import app.lang.UnitValue
import app.tabs.bindViewPager2
import app.tabs.init
import app.tabs.showSharePopup
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.bumptech.glide.g
import com.bumptech.glide.h
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.ShareBean
import com.yq0101.android.databinding.ActivityIpDetailBinding
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.IpDetailBannerPageCallback
import com.yq0101.android.ui.adapter.IpBannerAdapter
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment
import com.yq0101.android.ui.fragment.ip.IpWorksFragment
import com.zhpan.bannerview.BaseBannerAdapter

class IpDetailHandler(val activity: IpDetailActivity, val kind: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val v = p1 as View
                activity.finish()
            }
            1 -> {
                val r = p1 as ApiResult
                // Only a result whose code is the text "4002" triggers a refresh, and other error
                // codes are ignored.
                if (r.code == 4002.toString()) {
                    activity.onRefreshEvent(r)
                }
            }
            2 -> {
                val v = p1 as View
                activity.requireLogin(IpDetailHandler(activity, 4))
            }
            3 -> {
                val v = p1 as View
                activity.requireLogin(androidx.savedstate.serialization.a_2(22))
                val id = activity.entityId
                val ipId = activity.ipId
                // When ipId is null or empty, entityId is sent with true; otherwise ipId is sent
                // with false.
                val isEmpty = ipId.isNullOrEmpty()
                val data = activity.viewModel.collectAddOrCancel(5, if (isEmpty) id else ipId, isEmpty)
                val callbacks = CallbackHolder()
                callbacks.onSuccess = androidx.compose.runtime.composer.gapbuffer.changelist.b(activity, v, 13)
                // Errors come back through kind 1, which refreshes only on code 4002.
                callbacks.onError = IpDetailHandler(activity, 1)
                val dispatch = androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7)
                // The activity is the lifecycle owner, so updates reach the observer only while
                // the activity is active.
                data.observe(activity, LiveDataObserver(0, dispatch))
            }
            4 -> {
                // Both null and false skip the popup.
                val ok = p1 as Boolean?
                if (ok == true && activity.shareBean != null) {
                    // The share result is not used here.
                    activity.showSharePopup(activity.shareBean!!, object : UnaryCallback {
                        override fun invoke(p1: Any?): Any? = UnitValue
                    })
                }
            }
            5 -> {
                val series = p1 as IpSeriesResponse?
                if (series != null) {
                    series.toNovelId
                    series.toComicId
                    series.toDramaId
                    val bannersSize = series.bnners.size
                    val indicator = (activity.binding as ActivityIpDetailBinding).indicatorView
                    val normalColor = ContextCompat.getColor(indicator.context, R.color._80ffffff)
                    val checkedColor = ContextCompat.getColor(indicator.context, R.color.white)
                    indicator.a.e = normalColor
                    indicator.a.f = checkedColor
                    // Converting to Int drops the fraction before the value becomes a Float again,
                    // and all four fields get this same value.
                    val indicatorR = h.l(6).toInt().toFloat()
                    indicator.a.i = indicatorR
                    indicator.a.j = indicatorR
                    indicator.a.h = indicatorR
                    indicator.a.g = indicatorR
                    indicator.a.c = 2
                    indicator.a.b = 0
                    // The banner count is capped at 5, so 8 banners give 5 and 3 banners give 3.
                    indicator.a.d = minOf(bannersSize, 5)
                    indicator.a()
                    val banner = (activity.binding as ActivityIpDetailBinding).bannerPager
                    banner.i = IpBannerAdapter(series.bnners)
                    val lifecycle = activity.lifecycle
                    // The banner is added as an observer of the activity's lifecycle and also
                    // keeps a reference to that lifecycle.
                    lifecycle.addObserver(banner)
                    banner.n = lifecycle
                    val pageClick = androidx.media3.extractor.mp3.a_2(26)
                    val adapter: BaseBannerAdapter<*>? = banner.i
                    if (adapter != null) {
                        adapter.c = androidx.camera.camera2.interop.e(banner, pageClick, 19)
                    }
                    banner.j = IpDetailBannerPageCallback(activity)
                    // Hides the pager's own indicator; the separate indicator view is used instead.
                    banner.g_2.a().i = View.GONE
                    banner.e.visibility = View.GONE
                    banner.c(series.bnners)
                    val ipSeriesId = series.ipSeriesId
                    val ipSeriesName = series.ipSeriesName ?: ""
                    val desc = series.desc ?: ""
                    // When coverImgUrl is null, topPreImgUrl is used instead.
                    val coverImg = series.coverImgUrl ?: series.topPreImgUrl
                    val outUrl = series.shareOutUrl
                    val shareUrl = series.sharePosterImageLink
                    // Until this assignment runs, kind 4 finds a null shareBean and shows nothing.
                    activity.shareBean = ShareBean(ipSeriesId, "IP_SERIES", "", ipSeriesName, desc, coverImg, outUrl, posterImgUrl = shareUrl)
                    activity.entityId = series.ipSeriesId
                    val fragments = ArrayList<Fragment>()
                    val tabList = activity.tabList
                    tabList.add(g.z(R.string.detail))
                    // The title height is read at this moment, and it is 0 if the layout has not
                    // run yet.
                    val titleHeight = (activity.binding as ActivityIpDetailBinding).clTitle.height
                    val commentId = activity.commentId
                    fragments.add(IpDetailFragment().apply {
                        mIpSeriesResponse = series
                        topHeight = titleHeight
                        sourceId = commentId
                    })
                    // The works tab needs both enableCreation equal to 1 and showComment true in
                    // the app init data, so a null app init hides the tab.
                    if (series.enableCreation == 1 && AccountManager.appInit?.showComment == true) {
                        tabList.add(g.z(R.string.work))
                        fragments.add(IpWorksFragment().apply { mIpSeriesResponse = series })
                    }
                    if (series.enableAsset == 1) {
                        tabList.add(g.z(R.string.gallery))
                        fragments.add(IpGalleryFragment().apply { mIpSeriesResponse = series })
                    }
                    (activity.binding as ActivityIpDetailBinding).viewPager.init(activity, fragments)
                    // Tab titles and fragments are appended together, so index i of each list
                    // matches, and the lambda maps a tab index to its fragment.
                    bindViewPager2((activity.binding as ActivityIpDetailBinding).magicIndicator, (activity.binding as ActivityIpDetailBinding).viewPager, tabList, null, object : UnaryCallback {
                        override fun invoke(p1: Any?): Any? = fragments[p1 as Int]
                    })
                    (activity.binding as ActivityIpDetailBinding).viewPager.setCurrentItem(activity.position)
                }
            }
            else -> {
                // Kind 0 to 5 excluded, every kind refreshes on any ApiResult, unlike kind 1,
                // which checks the code first.
                val r = p1 as ApiResult
                activity.onRefreshEvent(r)
            }
        }
        return UnitValue
    }
}
