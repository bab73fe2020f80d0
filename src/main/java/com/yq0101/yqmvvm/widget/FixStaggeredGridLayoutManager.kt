/*
 * Extends StaggeredGridLayoutManager so that exceptions from layout and scrolling are caught, and
 * so that the first row is pulled back into line when the list sits at its top. alignTopRow does
 * the aligning. It runs when scrolling turns idle, at most once per 100 ms and guarded by
 * isFixing. It is also posted after inserts at position 0 and after any removal. It shifts every
 * view of adapter positions below spanCount that sits more than threshold pixels off onto the
 * smallest top among them.
 */
package com.yq0101.yqmvvm.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.math.abs

class FixStaggeredGridLayoutManager : StaggeredGridLayoutManager {

    /**
     * 容差值（像素）
     */
    private val threshold: Int = 10

    /**
     * 标记是否正在处理对齐（防止重入）
     */
    private var isFixing = false

    /**
     * 上次对齐时间（防止频繁执行）
     */
    private var lastFixTimeMillis: Long = 0L

    /**
     * 最小对齐间隔（毫秒）
     */
    private val minFixIntervalMillis: Long = 100L

    /**
     * Has the signature used when a layout manager is inflated from XML; the superclass reads span
     * count and orientation from attrs.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        // GAP_HANDLING_NONE turns off the superclass's own gap repair, which can move items
        // between spans; drift in the top row is left to alignTopRow.
        gapStrategy = GAP_HANDLING_NONE
    }

    /**
     * 重写此方法，防止 items.length 异常
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Any exception from the layout pass is printed and swallowed, so the pass stops where
            // it failed instead of crashing.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // 忽略 items.length 异常
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 滚动状态改变时，在停止时检测并对齐顶部
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        // isMoving is only the negation of the idle check, so the condition below holds exactly
        // when the state is idle and no alignment is running.
        val isMoving = state != RecyclerView.SCROLL_STATE_IDLE

        if (state == RecyclerView.SCROLL_STATE_IDLE && !isFixing && !isMoving) {
            // Example: going idle at 1,060 ms after a fix at 1,000 ms is skipped (60 < 100); at
            // 1,100 ms it runs.
            val currentTime = System.currentTimeMillis()
            // 防频繁对齐（至少间隔minFixIntervalMillis毫秒）
            if (currentTime - lastFixTimeMillis >= minFixIntervalMillis) {
                lastFixTimeMillis = currentTime
                // The flag is cleared in finally, so a throw cannot leave it set and block later
                // fixes.
                isFixing = true
                try {
                    alignTopRow()
                } finally {
                    isFixing = false
                }
            }
        }
    }

    /**
     * 对齐顶部第一行的所有 item
     */
    fun alignTopRow() {
        try {
            // 检查是否有子View
            if (childCount == 0) {
                return
            }

            // 检查顶部第一行是否正确
            val firstVisiblePositions = IntArray(spanCount)
            // The array gets one entry per span, but only span 0's entry is read, so aligning
            // happens only while span 0 shows adapter position 0.
            findFirstVisibleItemPositions(firstVisiblePositions)
            val firstVisiblePos = firstVisiblePositions.firstOrNull()

            if (firstVisiblePos != 0) {
                return
            }
            // 收集第一行所有item的top值
            val topRowViews = mutableListOf<View>()
            var minTop = Int.MAX_VALUE

            // Scans the attached children and keeps those whose adapter position is below
            // spanCount; with two spans, that means positions 0 and 1.
            for (i in 0 until childCount) {
                val child = getChildAt(i) ?: continue
                val view = child
                val position = getPosition(view)
                // 只处理前 spanCount 个 item
                if (position != RecyclerView.NO_POSITION && position < spanCount) {
                    topRowViews.add(view)
                    val top = getDecoratedTop(view)
                    if (top < minTop) {
                        minTop = top
                    }
                }
            }

            // 如果没有找到第一行的view或minTop无效，返回
            if (topRowViews.isEmpty() || minTop == Int.MAX_VALUE) {
                return
            }

            // The outer loop only looks for one view that is off by more than threshold. Once it
            // finds one, every row view that far from minTop is moved and the method returns.
            // Example with threshold 10: tops 0 and 14 move the second view by -14, while tops 0
            // and 8 change nothing.
            for (i in 0 until topRowViews.size) {
                val firstPositionView = topRowViews[i]
                val top = getDecoratedTop(firstPositionView)
                if (abs(top - minTop) > threshold) {
                    topRowViews.forEach { rowView ->
                        val currentTop = getDecoratedTop(rowView)
                        if (abs(currentTop - minTop) > threshold) {
                            val needAdjustment = minTop - currentTop
                            // Moves the view's bounds directly, without requesting a layout.
                            rowView.offsetTopAndBottom(needAdjustment)
                        }
                    }
                    return
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        try {
            // A failed scroll reports that 0 pixels were consumed.
            return super.scrollHorizontallyBy(dx, recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        try {
            return super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }


    /**
     * 禁用预测性动画
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        // Returning false makes RecyclerView skip the pre-layout pass that predictive item
        // animations rely on.
        return false
    }

    /**
     * 数据插入时，如果在顶部则重新对齐
     */
    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        // 如果在顶部插入数据，延迟对齐
        if (positionStart == 0) {
            // Posting puts the alignment on the view's message queue instead of running it inside
            // the adapter update; posted calls skip the idle check and the 100 ms limit.
            recyclerView.post { alignTopRow() }
        }
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
    }

    /**
     * 数据删除后，延迟重新对齐
     */
    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        // Runs after a removal at any position, not only at the top.
        recyclerView.post { alignTopRow() }
    }

    override fun onItemsUpdated(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int,
        payload: Any?
    ) {
        super.onItemsUpdated(recyclerView, positionStart, itemCount, payload)
        for (position in positionStart until positionStart + itemCount) {
        }
    }
}
