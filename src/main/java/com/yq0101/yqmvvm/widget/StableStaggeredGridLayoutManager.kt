/*
 * Wraps StaggeredGridLayoutManager so that position queries, layout, scrolling, position jumps and
 * state save or restore all catch any exception from the superclass. Each catch logs only when
 * e.M() is true, then falls back to a neutral result: an array of -1 per span, zero scroll, or a
 * SavedState with no inner state. onScrollStateChanged records the latest state, so tryFixTopRow
 * can call fixTopRowAlignment only while idle, not re-entrantly, and at most once per 300 ms.
 * fixTopRowAlignment checks whether positions 0 to spanCount-1 share a top within 2 px; if not, it
 * has the superclass redo its span assignments. Instance state travels inside the nested
 * SavedState, parceled through SavedStateCreator.
 */
package com.yq0101.yqmvvm.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.e

import kotlin.math.abs

/**
 * - 重写findLastCompletelyVisibleItemPositions, findLastVisibleItemPositions, findFirstVisibleItemPositions等方法（用来获取某一列最后位置），处理可能的异常(crash)
 * - 设置gapStrategy(间隙处理策略)
 * - 重写onScrollStateChanged，保存当前滚动状态
 * - 重写onLayoutChildren，处理布局时的异常
 * - 禁用supportsPredictiveItemAnimations
 */
class StableStaggeredGridLayoutManager : StaggeredGridLayoutManager {

    /**
     * Sized by spanCount on first read and then reused, so each read returns whatever the last
     * findFirstVisibleItemPositions call wrote into it.
     */
    private val firstVisiblePositionsLazy = lazy {
        IntArray(spanCount).apply { fill(-1) }
    }

    /**
     * Blocks tryFixTopRow from re-entering; also cleared on detach.
     */
    private var isFixing = false // 是否正在修复
    /**
     * Kept in step by onScrollStateChanged and read by tryFixTopRow, which does nothing unless
     * this is idle.
     */
    private var scrollState =
        RecyclerView.SCROLL_STATE_IDLE // 保存当前滚动状态
    /**
     * Time in milliseconds of the last fix that tryFixTopRow started.
     */
    private var lastFixTimeMillis: Long = 0L // 上次对齐时间（防止频繁执行）

    /**
     * Always vertical, with the given span count and gap handling off.
     */
    constructor(spanCount: Int) : super(spanCount, VERTICAL) {
        gapStrategy = GAP_HANDLING_NONE
    }

    /**
     * Has the XML inflation signature; the superclass reads span count and orientation from attrs.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // 设置间隙处理策略
        gapStrategy = GAP_HANDLING_NONE
    }

    /**
     * 重写findFirstCompletelyVisibleItemPositions，添加异常处理
     */
    override fun findFirstCompletelyVisibleItemPositions(into: IntArray?): IntArray {
        // On any exception, the caller's array is returned as it stands, possibly holding partial
        // results, or a fresh array of -1 per span when into is null.
        return try {
            super.findFirstCompletelyVisibleItemPositions(into)!!
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "findFirstCompletelyVisibleItemPositions 异常", ex)
            into ?: IntArray(spanCount).apply { fill(-1) }
        }
    }

    /**
     * Same fallback as above; fixTopRowAlignment relies on this method to fill the shared array.
     */
    override fun findFirstVisibleItemPositions(into: IntArray?): IntArray {
        return try {
            super.findFirstVisibleItemPositions(into)!!
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "findFirstVisibleItemPositions 异常", ex)
            into ?: IntArray(spanCount).apply { fill(-1) }
        }
    }

    /**
     * 重写findLastCompletelyVisibleItemPositions，添加异常处理
     */
    override fun findLastCompletelyVisibleItemPositions(into: IntArray?): IntArray {
        return try {
            super.findLastCompletelyVisibleItemPositions(into)!!
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "findLastCompletelyVisibleItemPositions 异常", ex)
            // 如果父类崩溃，返回安全值（-1表示无效位置）
            into ?: IntArray(spanCount).apply { fill(-1) }
        }
    }

    /**
     * 重写findLastVisibleItemPositions，添加异常处理
     */
    override fun findLastVisibleItemPositions(into: IntArray?): IntArray {
        return try {
            super.findLastVisibleItemPositions(into)!!
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "findLastVisibleItemPositions 异常", ex)
            // 如果父类崩溃，返回安全值（-1表示无效位置）
            into ?: IntArray(spanCount).apply { fill(-1) }
        }
    }

    /**
     * 重写onLayoutChildren，添加异常处理
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // The typed catches differ only in their log text; every exception is swallowed and the
        // layout pass ends at the point of failure.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (ex: IndexOutOfBoundsException) {
            if (e.M()) Log.e("StableStaggeredGrid", "onLayoutChildren IndexOutOfBounds", ex)
        } catch (ex: IllegalArgumentException) {
            if (e.M()) Log.e("StableStaggeredGrid", "onLayoutChildren IllegalArgument", ex)
        } catch (ex: NullPointerException) {
            if (e.M()) Log.e("StableStaggeredGrid", "onLayoutChildren NullPointer", ex)
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "onLayoutChildren 未知异常", ex)
        }
    }

    /**
     * 滚动状态改变时，保存当前滚动状态
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Stored after super, so tryFixTopRow sees the latest state.
        scrollState = state
    }

    /**
     * 禁用预测性动画
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        // With false, RecyclerView skips the pre-layout pass that predictive item animations
        // depend on.
        return false
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
    }

    override fun onItemsMoved(
        recyclerView: RecyclerView,
        from: Int,
        to: Int,
        itemCount: Int
    ) {
        super.onItemsMoved(recyclerView, from, to, itemCount)
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            // A SavedState made by onSaveInstanceState is unwrapped to the superclass state it
            // carries; any other Parcelable is handed on as is.
            if (state is SavedState) {
                super.onRestoreInstanceState(state.superState)
            } else {
                super.onRestoreInstanceState(state)
            }
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "onRestoreInstanceState 异常", ex)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return try {
            // On failure an empty SavedState is saved, so a later restore passes a null superState
            // to the superclass.
            SavedState(super.onSaveInstanceState())
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "onSaveInstanceState 异常", ex)
            SavedState(null)
        }
    }

    /**
     * 重写scrollHorizontallyBy，添加异常处理
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return try {
            // A failed scroll reports that 0 pixels were consumed.
            super.scrollHorizontallyBy(dx, recycler, state)
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "scrollHorizontallyBy 异常", ex)
            0
        }
    }

    /**
     * 重写scrollVerticallyBy，添加异常处理
     */
    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        return try {
            super.scrollVerticallyBy(dy, recycler, state)
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "scrollVerticallyBy 异常", ex)
            0
        }
    }

    /**
     * 重写scrollToPosition，添加异常处理
     */
    override fun scrollToPosition(position: Int) {
        try {
            // A failed jump is logged and the list stays where it was.
            super.scrollToPosition(position)
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "scrollToPosition 异常", ex)
        }
    }

    /**
     * 重写smoothScrollToPosition，添加异常处理
     */
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        try {
            super.smoothScrollToPosition(recyclerView, state, position)
        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "smoothScrollToPosition 异常", ex)
        }
    }

    /**
     * Returns the shared array itself, not a copy, so callers see and can overwrite what
     * fixTopRowAlignment writes.
     */
    fun getFirstVisiblePositions(): IntArray {
        return firstVisiblePositionsLazy.value
    }

    /**
     * 尝试修复顶部对齐（在合适的时机）
     */
    fun tryFixTopRow() {
        if (isFixing) {
            return // 正在修复中，跳过
        }

        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            return // 正在滚动中，不修复
        }

        // 防频繁修复（至少间隔300ms）
        val currentTime = System.currentTimeMillis()
        // Example: a call at 10,250 ms after a fix at 10,000 ms is skipped (250 < 300). The stamp
        // is set before the fix runs, so a fix that fails still starts a new 300 ms window.
        if (currentTime - lastFixTimeMillis < 300) {
            return
        }
        lastFixTimeMillis = currentTime

        // Cleared in finally, so a throw cannot leave tryFixTopRow blocked for good.
        isFixing = true
        try {
            fixTopRowAlignment()
        } finally {
            isFixing = false
        }
    }

    /**
     * 修复顶部对齐
     */
    fun fixTopRowAlignment() {
        try {
            if (childCount == 0) {
                return
            }

            // 只处理第一个的可能出现的跳动的位置
            //   找到第一个可见的item
            findFirstVisibleItemPositions(getFirstVisiblePositions())
            // Only span 0's entry is read, so nothing happens unless span 0 shows adapter position
            // 0.
            val firstVisiblePos = getFirstVisiblePositions().firstOrNull()

            if (firstVisiblePos != 0) {
                return
            }

            // 检查第一个item的位置
            val firstView = findViewByPosition(0)
            // Position 0 must be attached for the check to run.
            if (firstView == null) return
            // 检查第一个item是否是FullSpan
            val firstLayoutParams =
                firstView.layoutParams as? StaggeredGridLayoutManager.LayoutParams

            // When position 0 is full-span, the whole check is skipped, including positions 1 to
            // spanCount-1 that lie below it.
            if (firstLayoutParams?.isFullSpan == true) {
                // FullSpan 跳过对齐检查
                return
            }

            val topRowViews = mutableListOf<View>()
            var minTop = Int.MAX_VALUE

            val spanCount = spanCount
            // Looks up adapter positions 0 to spanCount-1, not spans. With 3 spans it checks
            // positions 0, 1 and 2, skips any that are detached or full-span, and counts views
            // whose params are not staggered-grid params.
            for (spanIndex in 0 until spanCount) {
                val view = findViewByPosition(spanIndex)
                if (view == null) continue
                //非fullSpan才需要校验
                val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
                if (layoutParams == null || !layoutParams.isFullSpan) {
                    topRowViews.add(view)
                    val top = getDecoratedTop(view)
                    minTop = kotlin.math.min(minTop, top)
                }
            }

            if (topRowViews.isEmpty() || minTop == Int.MAX_VALUE) {
                return
            }

            // 检查是否需要修复
            val threshold = 2 // 容差值
            // Example with tolerance 2: tops 10, 10 and 13 give minTop 10, and the third view is 3
            // > 2 off, so needFix becomes true; tops 10, 11 and 12 leave it false.
            var needFix = false
            topRowViews.forEach { firstPositionView ->
                val top = getDecoratedTop(firstPositionView)
                if (abs(minTop - top) > threshold) {
                    needFix = true
                }
            }

            // invalidateSpanAssignments clears the superclass's span lookup and requests a layout,
            // so items are placed into spans afresh on the next pass instead of being moved here.
            if (needFix) {
                // 直接使用 invalidateSpanAssignments 重新布局（让 RecyclerView 自己处理）
                invalidateSpanAssignments()
            }

        } catch (ex: Exception) {
            if (e.M()) Log.e("StableStaggeredGrid", "fixTopRowAlignment 异常", ex)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
    }

    /**
     * 解绑detach的runnable
     */
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        // Both runnables are removed before super; when view is null, nothing is removed.
        view?.removeCallbacks(alignRunnable)
        view?.removeCallbacks(checkRunnable)
        // isFixing is reset afterwards, so a manager that is attached again can fix again.
        super.onDetachedFromWindow(view, recycler)
        // 重置标志
        isFixing = false
    }

    /**
     * SavedState类
     */
    public class SavedState : Parcelable {

        /**
         * The superclass's saved state, and the only value written to the parcel.
         */
        var superState: Parcelable? = null

        /**
         * Used by SavedStateCreator, which sets superState after construction.
         */
        constructor() {}

        constructor(superState: Parcelable?) {
            this.superState = superState
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null superState is written as a null marker and reads back as null.
            dest.writeParcelable(superState, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> = SavedStateCreator()
        }
    }

    /**
     * 运行任务
     */
    private val checkRunnable: Runnable = Runnable {
        // Calls fixTopRowAlignment directly, without the idle, re-entry and 300 ms checks of
        // tryFixTopRow.
        if (childCount != 0) {
            fixTopRowAlignment()
        }
    }

    /**
     * 对齐任务
     */
    private val alignRunnable: Runnable = Runnable { tryFixTopRow() }

}
