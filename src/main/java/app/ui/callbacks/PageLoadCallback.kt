/*
 * Takes one page result from a paged request and applies it to a single screen, chosen by the mode
 * set at construction. Each branch casts the incoming value to a paged response and casts the
 * owner to the screen class that belongs to that mode. The refresh flag tells the branch whether
 * this page starts the list over or is appended to it. Most branches copy that flag onto the
 * response and then pass the response to d.z, together with the screen's list view, its refresh
 * layout and a few extra arguments. A null value changes nothing, and every normal path returns
 * Unit.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseFragment
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.IpSeriesResponse
import com.yq0101.android.data.model.entity.MergeBean
import com.yq0101.android.data.vm.CreativeSpaceViewModel
import com.yq0101.android.databinding.FragmentFollowFanBinding
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import com.yq0101.android.ui.activity.CreationEditMergeActivity
import com.yq0101.android.ui.activity.CreativeSpaceMainActivity
import com.yq0101.android.ui.activity.MergeDetailActivity
import com.yq0101.android.ui.adapter.SeriesIpBannerAdapter
import com.yq0101.android.ui.fragment.FollowFansFragment
import com.yq0101.android.ui.fragment.creative.AuditChildFragment
import com.yq0101.android.ui.fragment.creative.HistoryChildFragment
import com.yq0101.android.ui.fragment.creative.MergeChildFragment
import com.yq0101.android.ui.fragment.creative.MergeFragment
import com.yq0101.android.ui.fragment.home.RecommendedFragment
import com.yq0101.android.ui.fragment.home.IpSeriesPageChangeCallback
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment
import com.yq0101.android.ui.popup.IpSeriesPopup
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.android.app.event.EventMessage
import java.util.ArrayList
import logging.LogUtil

/**
 * 分页数据加载完成后的回调，按 mode 分发到对应页面处理。
 */
class PageLoadCallback : UnaryCallback {
    /**
     * Selects the branch in invoke: values 0 to 9 have their own branches, and any other value
     * goes to the branch that casts owner to IpSeriesPopup.
     */
    val mode: Int
    /**
     * Each branch casts this to a concrete screen type, so an owner that does not match the mode
     * throws ClassCastException as soon as a non-null page arrives.
     */
    val owner: LifecycleOwner
    /**
     * True for a first page or a pull-to-refresh; false for a load-more page. Most branches copy
     * it onto the response before handing the response on.
     */
    val refresh: Boolean

    /**
     * Stores the fragment directly as owner, which compiles only because BaseFragment is a
     * LifecycleOwner; use this constructor for the fragment-based modes.
     */
    constructor(fragment: BaseFragment<*, *>, refresh: Boolean, mode: Int) {
        this.mode = mode
        this.owner = fragment
        this.refresh = refresh
    }

    /**
     * Sets the same three fields as the fragment constructor but accepts any LifecycleOwner, such
     * as an activity or popup, with the arguments in a different order.
     */
    constructor(refresh: Boolean, owner: LifecycleOwner, mode: Int) {
        this.mode = mode
        this.refresh = refresh
        this.owner = owner
    }

    /**
     * Only one branch runs per call. Each branch does nothing when value is null, because all the
     * work sits inside result?.let.
     */
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast is unchecked, so a value that is not a paged response fails here, while
                // a null value skips the whole branch.
                val result = value as ApiPagerResponse<Any>?
                result?.let { resp ->
                    val pageData = resp.pageData
                    // Logs the page size and whether more pages exist before any list is changed.
                    LogUtil.d("推荐数据加载成功: 数量=${pageData.size}, hasMore=${resp.hasMore()}")

                    // Mode 0 serves the comment screen: comments come from act.data and the
                    // recommendation pages collect in act.pendingItems.
                    val act = owner as CommentAllBookTop3ListActivity
                    // 处理推荐列表
                    if (refresh) act.pendingItems.clear()
                    // On refresh the old recommendations were cleared first, so pendingItems holds
                    // only this page; on load-more it grows by each page, for example 10 + 10 = 20
                    // after two pages.
                    act.pendingItems.addAll(pageData)

                    // 组合完整列表
                    act.items.clear()
                    // 章节标题
                    act.items.add(
                        act.buildHeadBean(HeadType.CHAPTER_TITLE)
                    )
                    // 所有评论
                    if (act.data.isEmpty()) {
                        // When there are no comments, a single placeholder head that carries the
                        // cursor takes their place; otherwise the non-null comments are added.
                        // Worked example: 3 comments and 10 recommendations give 1 title + 3 +
                        // footer + recommendation title + 10 = 16 rows.
                        act.items.add(
                            act.buildHeadBean(
                                HeadType.NO_COMMENT_DATA,
                                act.cursor
                            )
                        )
                    } else act.items.addAll(act.data.filterNotNull())
                    // 查看所有评论按钮
                    act.items.add(
                        act.buildHeadBean(
                            HeadType.ALL_COMMENT_FOOTER,
                            act.cursor
                        )
                    )
                    // 作品推荐标题
                    act.items.add(act.buildHeadBean(HeadType.WORK_RECOMMENDATION_TITLE))
                    // 推荐列表
                    act.items.addAll(act.pendingItems)

                    // 一次性更新列表
                    act.binding.rv.visibility = View.VISIBLE
                    // The whole rebuilt items list is handed to u in one call, so every page
                    // redraws all rows instead of appending only the new ones.
                    com.bumptech.glide.e.F(act.binding.rv).u(act.items)
                    // The three counts logged here show whether the full list was assembled from
                    // all of its parts.
                    LogUtil.d("列表更新完成: 总数=${act.items.size}, 评论=${act.data.size}, 推荐=${act.pendingItems.size}")

                    // 加载更多控制
                    if (refresh) {
                        // Runs only on refresh. The no_more_bottom string is passed to
                        // BindingAdapter.p here, and the .a call in the no-more branch below
                        // passes the same string.
                        act.binding.refreshLayout.o(true)
                        BindingAdapter.p(
                            com.bumptech.glide.e.F(act.binding.rv),
                            com.bumptech.glide.g.z(com.yq0101.yqmvvm.R.string.no_more_bottom)
                        )
                    }
                    // hasMore on the response decides which pair of refresh-layout calls runs,
                    // independent of the refresh flag.
                    if (resp.hasMore()) {
                        act.binding.refreshLayout.l(true)
                        act.binding.refreshLayout.x(false)
                    } else {
                        act.binding.refreshLayout.p()
                        // Maps String items to item_no_more_bottom so that the string row added
                        // next has a layout to bind to.
                        com.bumptech.glide.e.F(act.binding.rv).addType<String> { R.layout.item_no_more_bottom }
                        // Reached only on the last page, so this string row follows the
                        // recommendations.
                        BindingAdapter.a(
                            com.bumptech.glide.e.F(act.binding.rv),
                            com.bumptech.glide.g.z(com.yq0101.yqmvvm.R.string.no_more_bottom)
                        )
                    }
                }
            }
            1 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    // Copies the flag onto the response before d.z receives it.
                    it.refresh = refresh
                    val creationEditMergeActivity = owner as CreationEditMergeActivity
                    // Passes the activity and nodata_layout along with the response, the list view
                    // and the refresh layout.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(creationEditMergeActivity.binding.rv),
                        creationEditMergeActivity.binding.refresh,
                        R.layout.nodata_layout,
                        0,
                        creationEditMergeActivity,
                        16
                    )
                    // isUpdatingSelection is true only while the loop below runs and is set back
                    // to false right after it.
                    creationEditMergeActivity.isUpdatingSelection = true
                    val adapter = com.bumptech.glide.e.F(creationEditMergeActivity.binding.rv)
                    // q is read with a safe call, so a null q skips the loop. Any MergeBean whose
                    // id is in selectedIds gets checked again, which keeps selections across pages
                    // because selectedIds lives on the activity.
                    adapter.q?.forEachIndexed { position, item ->
                        if (item is MergeBean && item.id != null && creationEditMergeActivity.selectedIds.contains(
                                item.id!!
                            )
                        ) {
                            // The item's own flag is set as well as the adapter call, so the item
                            // and the adapter agree on its state.
                            item.checked = true
                            adapter.s(
                                position,
                                true
                            )

                        }
                    }
                    // After this reset, the selected-count text is filled from the size of
                    // adapter.r, not from selectedIds.
                    creationEditMergeActivity.isUpdatingSelection = false

                    // 更新选中数量显示
                    creationEditMergeActivity.binding.tvSelNum.text =
                        creationEditMergeActivity.getString(
                            R.string.sel_num,
                            adapter.r.size.toString()
                        )
                }
            }
            2 -> {
                // Mode 2 expects records of MergeBean and removes duplicates before the page
                // reaches the list.
                val result = value as ApiPagerResponse<MergeBean>?
                result?.let { pageData ->
                    val records = pageData.records
                    // When records is null, nothing happens at all, and selectAsset is not called
                    // either.
                    if (records != null) {
                        // Load-more filtering compares against activity.getList(), so it sees only
                        // what is already shown.
                        val activity = owner as MergeDetailActivity
                        // 去重处理
                        val deduplicatedRecords = if (refresh) {
                            // 刷新时去重
                            records.distinctBy { it.id }
                        } else {
                            // 加载更多时去除已存在的数据
                            val newRecords = records.filter { record ->
                                activity.getList().none { (it as? MergeBean)?.id == record.id }
                            }
                            // distinctBy keeps the first record for each id. Refresh with ids
                            // [1,1,2] gives [1,2]; load-more with 2 already shown and records
                            // [2,3,3] gives [3].
                            newRecords.distinctBy { it.id }
                        }

                        // Puts the filtered page back onto the response, so d.z receives only the
                        // deduplicated records.
                        pageData.records = ArrayList(deduplicatedRecords)

                        // Unlike most branches, this passes 0 for both layouts and null instead of
                        // the owner.
                        com.bumptech.glide.d.z(
                            pageData,
                            com.bumptech.glide.e.F(activity.binding.rvThumbs),
                            activity.binding.refresh,
                            0,
                            0,
                            null,
                            56
                        )

                        // Runs after the list is updated, so it sees the new thumbnails.
                        activity.selectAsset()

                    }
                }
            }
            3 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    it.refresh = refresh
                    // Every access to the fragment binding here casts it to
                    // FragmentFollowFanBinding.
                    val targetFragment = owner as FollowFansFragment
                    // Called on each page, before the count text is set.
                    PageRefreshLayout.E((targetFragment.binding as FragmentFollowFanBinding).refresh)
                    // A non-empty memberId selects the ta_ count strings and an empty one selects
                    // the my_ strings. The count uses totalStr when it is present and otherwise
                    // total as text.
                    if (targetFragment.memberId.isNotEmpty()) {
                        (targetFragment.binding as FragmentFollowFanBinding).tvFollowCount.text =
                            com.bumptech.glide.g.A(
                                if (targetFragment.followList) R.string.ta_follow_num else R.string.ta_fans_num,
                                it.totalStr ?: it.total.toString()
                            )
                    } else {
                        (targetFragment.binding as FragmentFollowFanBinding).tvFollowCount.text =
                            com.bumptech.glide.g.A(
                                if (targetFragment.followList) R.string.my_follow_num else R.string.my_fans_num,
                                it.totalStr ?: it.total.toString()
                            )
                    }

                    // A null nextCursorId is stored as an empty string, and this happens even when
                    // the page turns out empty.
                    targetFragment.cursorId = it.nextCursorId ?: ""
                    // Checked after the response's refresh field was set from this callback's flag
                    // above.
                    if (it.isRefresh()) {
                        val data = it.pageData
                        // Null and empty pages are treated the same way.
                        if (data.isNullOrEmpty()) {
                            // 关注列表搜索无结果时，清空列表并显示空提示
                            if (targetFragment.followList && !targetFragment.keyword.isNullOrEmpty()) {
                                // Applies only to the follow list with a keyword. The list items
                                // are cleared first, then e runs, and the emptiness is checked
                                // again afterwards.
                                com.bumptech.glide.e.F((targetFragment.binding as FragmentFollowFanBinding).rv).k()
                                    .clear()
                                BindingAdapter.e(com.bumptech.glide.e.F((targetFragment.binding as FragmentFollowFanBinding).rv))
                                // The condition at the top of this block already requires a
                                // keyword, so the head row added here always gets the search_empty
                                // tip.
                                if (com.bumptech.glide.e.F((targetFragment.binding as FragmentFollowFanBinding).rv).k()
                                        .isEmpty()
                                ) {
                                    com.bumptech.glide.e.F((targetFragment.binding as FragmentFollowFanBinding).rv).u(
                                        com.bumptech.glide.e.h(
                                            HeadBean(
                                                headType = HeadType.NO_LSIt_DATA,
                                                noDataTip = com.bumptech.glide.g.z(
                                                    if (!targetFragment.keyword.isNullOrEmpty()) R.string.search_empty else R.string.no_data
                                                )
                                            )
                                        )
                                    )
                                }
                                (targetFragment.binding as FragmentFollowFanBinding).refresh.o(true)
                                // Returns early, so d.z never sees this empty search page.
                                PageRefreshLayout.E((targetFragment.binding as FragmentFollowFanBinding).refresh)
                                return Unit
                            }
                            // For any other empty refresh, F is called and the method returns
                            // without calling d.z.
                            PageRefreshLayout.F((targetFragment.binding as FragmentFollowFanBinding).refresh)
                            // 刷新且数据为空时直接返回
                            return Unit
                        }
                    }

                    // Reached by load-more pages and by refresh pages that have data.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F((targetFragment.binding as FragmentFollowFanBinding).rv),
                        (targetFragment.binding as FragmentFollowFanBinding).refresh,
                        R.layout.nodata_layout,
                        0,
                        null,
                        48
                    )
                }
            }
            4 -> {
                val result = value as ApiPagerResponse<AssetsBean>?
                result?.let {
                    val records = it.records
                    // Mode 4 records every returned id in the fragment's selectedItems before the
                    // list is updated.
                    val fragment = owner as AuditChildFragment
                    // 记录返回数据的 id
                    for (item in records) {
                        item.id?.let { id -> fragment.selectedItems.add(id) }
                    }
                    // Tells the fragment whether selectedItems has anything in it, passing the
                    // fragment itself as the second argument.
                    fragment.itemCallback.invoke(fragment.selectedItems.isNotEmpty(), fragment)
                    // After this, the view model stores nextCursorId in keyword and
                    // nextCursorScore in cursorScore, with nulls stored as empty strings.
                    it.refresh = refresh
                    (fragment.getViewModel() as CreativeSpaceViewModel).keyword =
                        it.nextCursorId ?: ""
                    (fragment.getViewModel() as CreativeSpaceViewModel).cursorScore = it.nextCursorScore ?: ""
                    // Passes the fragment, nodata_layout and 16 with the response, list view and
                    // refresh layout.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.pageRefresh,
                        R.layout.nodata_layout,
                        0,
                        fragment,
                        16
                    )
                }
            }
            5 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    it.refresh = refresh
                    // Only the cursor id is kept in this mode, stored in the view model's keyword
                    // field.
                    val fragment = owner as HistoryChildFragment
                    (fragment.getViewModel() as CreativeSpaceViewModel).keyword =
                        it.nextCursorId ?: ""
                    // The same argument pattern as mode 4: the fragment, nodata_layout and 16.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.pageRefresh,
                        R.layout.nodata_layout,
                        0,
                        fragment,
                        16
                    )
                }
            }
            6 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    val fragment = owner as MergeChildFragment
                    // An empty first page calls F and anything else calls E. For example, refresh
                    // with 0 records leads to F, while load-more with 0 records leads to E.
                    if (it.records.isEmpty() && refresh) {
                        PageRefreshLayout.F(fragment.binding.refresh)
                    } else PageRefreshLayout.E(fragment.binding.refresh)
                    // Three cursor values follow: id into keyword, score into cursorScore and top
                    // into cursorIsTop, each stored as an empty string when null.
                    it.refresh = refresh

                    (fragment.getViewModel() as CreativeSpaceViewModel).keyword =
                        it.nextCursorId ?: ""

                    (fragment.getViewModel() as CreativeSpaceViewModel).cursorScore =
                        it.nextCursorScore ?: ""

                    (fragment.getViewModel() as CreativeSpaceViewModel).cursorIsTop =
                        it.nextCursorIsTop ?: ""

                    // The total is posted on every page, including load-more pages.
                    EventBus.post(
                        EventMessage(
                            EventAction.REF_MERGE_TOTAL,
                            it.total
                        )
                    )
                    // No owner is passed here, and the trailing argument is 48.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.rv),
                        fragment.binding.refresh,
                        R.layout.nodata_layout,
                        0,
                        null,
                        48
                    )
                }
            }
            7 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    it.refresh = refresh
                    // Mode 7 posts the merge count only when a refresh happens on a fragment
                    // opened from CreativeSpaceMainActivity.
                    val fragment = owner as MergeFragment
                    // fromTo is compared with the fully qualified class name, so it must hold
                    // exactly that string.
                    if (refresh && (fragment.fromTo == CreativeSpaceMainActivity::class.qualifiedName)) {
                        // totalStr is preferred; otherwise the numeric total is posted as is.
                        val mergeTotal: Any = it.totalStr ?: it.total
                        EventBus.post(EventMessage(EventAction.MERGE_NUM, mergeTotal))
                    }
                    // Called for every page, whether or not the count was posted.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.recyclerView),
                        fragment.binding.pageRefresh,
                        R.layout.nodata_layout,
                        0,
                        fragment,
                        16
                    )

                }
            }
            8 -> {
                val result = value as ApiPagerResponse<IpSeriesResponse>?
                result?.let {
                    // Mode 8 fills the banner on a refresh and feeds later pages to it through b.
                    val fragment = owner as RecommendedFragment
                    LogUtil.d("getIpSeriesPageForApp: ${fragment.keyWord}")
                    // isRefresh is checked first; the refresh flag on this callback is then
                    // checked again below.
                    if (it.isRefresh()) {
                        // An empty first page shows the empty view, with a search-specific text
                        // when keyWord is set.
                        if (it.records.isEmpty() && refresh) {
                            fragment.showEmpty(
                                com.bumptech.glide.g.z(
                                    if (!fragment.keyWord.isNullOrEmpty()) R.string.ip_series_search_empty else R.string.no_data
                                ))
                        } else {
                            // The banner and its adapter are built again on every refresh that has
                            // records.
                            fragment.showSuccess()
                            val data = it.pageData
                            val binding = fragment.binding
                            // The first element of pageData supplies ipSeriesId, and a null
                            // element or id leaves it as an empty string.
                            val peo = data?.get(0) as IpSeriesResponse?
                            fragment.ipSeriesId =
                                peo?.ipSeriesId ?: ""
                            val banner = binding.ipCard
                            // 生命周期
                            val lifecycle: Lifecycle = fragment.lifecycle
                            // The banner observes the fragment lifecycle, and the same lifecycle
                            // is also stored in n.
                            lifecycle.addObserver(banner)
                            banner.n = lifecycle
                            // A new SeriesIpBannerAdapter is created on each refresh and set as i.
                            val bannerAdapter = SeriesIpBannerAdapter()
                            banner.i = bannerAdapter
                            // pageAction is built from data and the fragment; it is then wrapped
                            // with the banner and set as the adapter's c.
                            val pageAction = androidx.camera.camera2.interop.e(data, fragment, 18)
                            bannerAdapter.c = androidx.camera.camera2.interop.e(banner, pageAction, 19)
                            @Suppress("UNCHECKED_CAST")
                            banner.j = IpSeriesPageChangeCallback(banner as com.zhpan.bannerview.BannerViewPager<IpSeriesResponse>, fragment)
                            // The page data goes into the banner before the series is loaded.
                            banner.c(data)
                            // Loads using the ipSeriesId that was just taken from the first
                            // element.
                            fragment.loadIpSeries(fragment.ipSeriesId)
                        }
                        // Applies only when tvSwitModel is selected. The list is shown only when
                        // there are records, and the refresh layout only for a keyword search with
                        // no records.
                        if (fragment.binding.tvSwitModel.isSelected) {
                            fragment.binding.rv.visibility =
                                if (it.records.isNotEmpty()) View.VISIBLE else View.GONE
                            fragment.binding.refresh.visibility =
                                if (!fragment.keyWord.isNullOrEmpty() && it.records.isEmpty()) View.VISIBLE else View.GONE
                        }

                    } else if (it.pageData.isNotEmpty()) {
                        // Load-more pages that contain data go to the banner through b.
                        fragment.binding.ipCard.b(it.pageData)
                    }
                    // Runs for every non-null response in mode 8, whether refresh or load-more.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.rv),
                        fragment.binding.refresh,
                        R.layout.nodata_layout,
                        0,
                        null,
                        48
                    )
                }
            }
            9 -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    it.refresh = refresh
                    // Mode 9 does nothing beyond setting the flag and calling d.z.
                    val fragment = owner as IpGalleryFragment
                    // Passes the fragment, nodata_layout and 16.
                    com.bumptech.glide.d.z(
                        it,
                        com.bumptech.glide.e.F(fragment.binding.rv),
                        fragment.binding.refresh,
                        R.layout.nodata_layout,
                        0,
                        fragment,
                        16
                    )
                }
            }
            else -> {
                val result = value as ApiPagerResponse<Any>?
                result?.let {
                    it.refresh = refresh
                    // Any mode outside 0 to 9 lands here, so the owner must be an IpSeriesPopup.
                    val popup = owner as IpSeriesPopup
                    // The error layout is hidden on every page that arrives.
                    popup.mBind.errorLayout.root.visibility = View.GONE

                    // An empty first page calls F and skips d.z entirely.
                    if (it.records.isEmpty() && refresh) {
                        PageRefreshLayout.F(popup.mBind.refreshLayout)
                    } else {
                        PageRefreshLayout.E(popup.mBind.refreshLayout)
                        // This is the only branch that passes two layouts: nodata_layout2 and
                        // ip_search_empty_layout.
                        com.bumptech.glide.d.z(
                            it,
                            com.bumptech.glide.e.F(popup.mBind.recyclerView),
                            popup.mBind.refreshLayout,
                            R.layout.nodata_layout2,
                            R.layout.ip_search_empty_layout,
                            null,
                            32
                        )
                    }
                }
            }
        }
        // The early returns in mode 3 also return Unit, so callers always get Unit back.
        return Unit
    }
}
