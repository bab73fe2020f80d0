// Stands in for BRV's PageRefreshLayout (com.drake.brv): paged pull-to-refresh on SmartRefreshLayout.
// Short member names are the ones the app calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A [SmartRefreshLayout] that pages a list: a refresh resets [index] to [startIndex] and runs
 * [onRefresh] (and [g0]); loading more runs [onLoadMore] and [j1], or [onRefresh] when neither is set.
 * [addData] puts a page into the list's [BindingAdapter] and advances [index].
 */
open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** Index of the first page. */
    var startIndex: Int = 1

    /** Index of the page to load next. */
    var index: Int = startIndex

    /** Runs on refresh (and on load more when neither [onLoadMore] nor [j1] is set). */
    var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    /** Runs on load more. */
    var onLoadMore: (PageRefreshLayout.() -> Unit)? = null

    /** Load-more callback, called with this layout. */
    var j1: Function1<Any?, Any?>? = null

    /** Extra refresh callback: a function called with this layout, or an object with an onResult(event) method. */
    var g0: Any? = null

    /** Layout holding empty/error placeholders; this stand-in keeps none. */
    val stateLayout: FrameLayout? = null

    /** stateEnabled: whether page states (empty/error/loading) are shown; this stand-in has none to show. */
    var h1: Boolean = true

    /** mEnableRefresh: whether pull-to-refresh is enabled. */
    var B: Boolean
        get() = mEnableRefresh
        set(value) {
            setEnableRefresh(value)
        }

    /** The current refresh state. */
    val F0: RefreshState get() = state

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        onRefresh?.invoke(this)
        when (val callback = g0) {
            null -> Unit
            is Function1<*, *> -> @Suppress("UNCHECKED_CAST") (callback as Function1<Any?, Any?>).invoke(this)
            else -> callback.javaClass.methods.firstOrNull { it.name == "onResult" && it.parameterTypes.size == 1 }
                ?.invoke(callback, null)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (onLoadMore ?: onRefresh.takeIf { j1 == null })?.invoke(this)
        j1?.invoke(this)
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        return this
    }

    /** Same as [onRefresh]. */
    fun refresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = onRefresh(block)

    /** Same as [onLoadMore]. */
    fun loadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = onLoadMore(block)

    /** Runs a refresh from the first page at once, without the pull animation (through the refresh listener set last). */
    fun refresh() {
        index = startIndex
        mRefreshListener?.onRefresh(this) ?: onRefresh(this)
    }

    /** Same as [refresh]. */
    fun j() = refresh()

    /** Starts loading with the refresh animation. */
    fun showLoading() = refresh()

    /**
     * Puts a page into the list: the first page replaces the models, later ones are appended.
     * An empty first page ([isEmpty]) shows the empty state; [hasMore] decides whether more
     * pages can be loaded.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: findBindingAdapter()
            ?: throw NullPointerException("PageRefreshLayout requires a RecyclerView with a BindingAdapter")
        val more = target.hasMore(data)
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
            finishRefresh(true)
        } else {
            target.addModels(data)
            finishLoadMore(true)
        }
        setNoMoreData(!more)
        index += 1
    }

    private fun findBindingAdapter(): BindingAdapter? {
        fun search(view: View): BindingAdapter? {
            if (view is RecyclerView) return view.adapter as? BindingAdapter
            if (view is ViewGroup) for (k in 0 until view.childCount) search(view.getChildAt(k))?.let { return it }
            return null
        }
        return search(this)
    }

    /** Ends the running refresh or load as finished with content. */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true) {
        finishRefresh(true)
        finishLoadMore(true)
        setNoMoreData(!hasMore)
    }

    /** Ends the running refresh or load with no content to show. */
    fun showEmpty() {
        finishRefresh(true)
        finishLoadMore(true)
        setNoMoreData(true)
    }

    /** Ends the running refresh or load as failed. */
    fun showError() {
        finishRefresh(false)
        finishLoadMore(false)
    }

    /** Ends the running refresh or load with [success]; [hasMore] false marks that no more pages follow. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        finishRefresh(success)
        finishLoadMore(success)
        if (!hasMore) setNoMoreData(true)
    }

    /** finishRefresh(delayed, success, noMoreData). */
    fun n(delayed: Int, success: Boolean, noMoreData: Boolean?) {
        finishRefresh(delayed, success, noMoreData)
    }

    /** finishRefresh(success). */
    fun o(success: Boolean) {
        finishRefresh(success)
    }

    /** finishLoadMore(success). */
    fun l(success: Boolean) {
        finishLoadMore(success)
    }

    /** setNoMoreData(noMoreData). */
    fun x(noMoreData: Boolean) {
        setNoMoreData(noMoreData)
    }

    /** finishLoadMoreWithNoMoreData(). */
    fun m() {
        finishLoadMoreWithNoMoreData()
    }

    /** finishLoadMoreWithNoMoreData(). */
    fun p() {
        finishLoadMoreWithNoMoreData()
    }

    /** setEnableAutoLoadMore(enabled). */
    fun w(enabled: Boolean) {
        setEnableAutoLoadMore(enabled)
    }

    /** setEnableLoadMore(enabled). */
    fun b(enabled: Boolean) {
        setEnableLoadMore(enabled)
    }

    companion object {
        /** Shows [layout]'s content. */
        @JvmStatic
        fun E(layout: PageRefreshLayout) = layout.showContent()

        /** Shows [layout]'s empty state. */
        @JvmStatic
        fun F(layout: PageRefreshLayout) = layout.showEmpty()

        /** Shows [layout]'s error state. */
        @JvmStatic
        fun G(layout: PageRefreshLayout) = layout.showError()
    }
}
