package com.yq0101.yqmvvm.ext.util

import androidx.annotation.LayoutRes
import com.drake.brv.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.yqmvvm.core.net.LoadStatusEntity
import uistate.StateView

/** Runs [action] when the user pulls this layout to refresh. */
fun SmartRefreshLayout.refresh(action: () -> Unit): SmartRefreshLayout {
    // Returns the layout so the load-more listener can be chained on.
    setOnRefreshListener { action() }
    return this
}

/** Runs [action] when the user pulls this layout to load the next page. */
fun SmartRefreshLayout.loadMore(action: () -> Unit): SmartRefreshLayout {
    setOnLoadMoreListener { action() }
    return this
}

/**
 * Shows one loaded page: a first page replaces the list (and an empty one shows the page's empty
 * state), a later page is appended; the refresh or load-more indicator is finished and load-more
 * is closed when there is no next page.
 */
fun <T> loadListSuccess(
    data: ApiPagerResponse<T>,
    adapter: BindingAdapter,
    refreshLayout: SmartRefreshLayout,
    @LayoutRes emptyLayoutId: Int,
    stateView: StateView?
) {
    if (data.isRefresh()) {
        // A first page replaces every model, so items left from before the refresh are dropped.
        adapter.models = data.records
        refreshLayout.finishRefresh()
        // Re-enables load-more after an earlier "no more data".
        refreshLayout.resetNoMoreData()
        if (data.isEmpty()) {
            // A null stateView shows nothing here; the list simply stays empty.
            stateView?.showEmpty("")
            logD("list empty, layout $emptyLayoutId")
        } else {
            stateView?.showSuccess()
        }
    } else {
        // Later pages are appended as given, even when empty.
        adapter.addModels(data.records)
    }
    // This also runs after a refresh, so a single-page result closes load-more at once.
    if (data.hasMore()) {
        refreshLayout.finishLoadMore()
    } else {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}

/**
 * Ends the refresh and load-more indicators as failed and tells the user why.
 */
fun loadListError(status: LoadStatusEntity, refreshLayout: SmartRefreshLayout) {
    // Both are ended because the failed load may have been a refresh or a next page.
    refreshLayout.finishRefresh(false)
    refreshLayout.finishLoadMore(false)
    // A null or blank message shows no toast.
    toast(status.message)
}
