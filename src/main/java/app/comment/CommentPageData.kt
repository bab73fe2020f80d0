package app.comment

import androidx.annotation.LayoutRes
import com.drake.brv.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.yqmvvm.ext.util.logD

/**
 * Puts one page of comments into [adapter]: a first page (or, with [clearAndInsertAtTop], any
 * page) replaces the list, a later page is appended. The refresh and load-more indicators of
 * [refreshLayout] are finished, load-more as "no more data" when the page is the last. An empty
 * first page is only logged with the empty [layout]; the caller shows its own empty row.
 */
internal fun <T> setupData(
    page: ApiPagerResponse<T>,
    adapter: BindingAdapter,
    @LayoutRes layout: Int,
    refreshLayout: SmartRefreshLayout,
    clearAndInsertAtTop: Boolean?,
) {
    // A refresh page replaces the list; a null clearAndInsertAtTop counts as false.
    if (page.isRefresh() || clearAndInsertAtTop == true) {
        adapter.models = page.records
        refreshLayout.finishRefresh()
        // A replaced list may have more data again, so a no-more state left by an earlier last
        // page is cleared.
        refreshLayout.resetNoMoreData()
        if (page.isEmpty()) {
            logD("comment list empty, layout $layout")
        }
    } else {
        adapter.addModels(page.records)
    }
    // Checked for every page, so a first page that is also the last shows no-more at once.
    if (page.hasMore()) {
        refreshLayout.finishLoadMore()
    } else {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
