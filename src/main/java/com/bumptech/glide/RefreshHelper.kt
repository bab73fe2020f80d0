package com.bumptech.glide

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Pull-to-refresh wiring of the edit screens: the listener is called with the refresh layout
 * when the user pulls down (refresh) or reaches the end (load more).
 */
object RefreshHelper {

    /** Calls [listener] with [layout] on every pull-down refresh. */
    @JvmStatic
    fun onRefresh(layout: SmartRefreshLayout, listener: (Any?) -> Any?) {
        // The return value of [listener] is ignored. It receives whatever argument the layout
        // passes to its refresh callback.
        layout.setOnRefreshListener { listener(it) }
    }

    /** Calls [listener] with [layout] on every load-more. */
    @JvmStatic
    fun onLoadMore(layout: SmartRefreshLayout, listener: (Any?) -> Any?) {
        // This is the same wiring as onRefresh, for the load-more callback.
        layout.setOnLoadMoreListener { listener(it) }
    }
}
