// Stands in for Google's flexbox library (com.google.android.flexbox): a RecyclerView layout manager
// that places items in rows, left to right, wrapping to a new row when one is full (scrolls vertically).
package com.google.android.flexbox

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of items, each item measured at its own size (with its decoration insets and margins).
 * Only [FlexDirection.ROW] is laid out; other directions are kept but treated as ROW.
 */
open class FlexboxLayoutManager @JvmOverloads constructor(
    context: Context? = null,
    flexDirection: Int = FlexDirection.ROW,
    flexWrap: Int = FlexWrap.WRAP
) : RecyclerView.LayoutManager() {

    var flexDirection: Int = flexDirection
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var flexWrap: Int = flexWrap
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var justifyContent: Int = JustifyContent.FLEX_START
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /** Same as setting [justifyContent] (the short name the app calls). */
    fun w(justifyContent: Int) {
        this.justifyContent = justifyContent
    }

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val left = paddingLeft
        val available = width - paddingLeft - paddingRight
        val line = ArrayList<Pair<android.view.View, Rect>>()
        var lineWidth = 0
        var lineHeight = 0
        var top = paddingTop
        val insets = Rect()

        fun placeLine() {
            if (line.isEmpty()) return
            val free = (available - lineWidth).coerceAtLeast(0)
            val n = line.size
            var x = left
            var gap = 0
            when (justifyContent) {
                JustifyContent.FLEX_END -> x += free
                JustifyContent.CENTER -> x += free / 2
                JustifyContent.SPACE_BETWEEN -> gap = if (n > 1) free / (n - 1) else 0
                JustifyContent.SPACE_AROUND -> {
                    gap = free / n
                    x += gap / 2
                }
                JustifyContent.SPACE_EVENLY -> {
                    gap = free / (n + 1)
                    x += gap
                }
            }
            for ((view, box) in line) {
                val lp = view.layoutParams as RecyclerView.LayoutParams
                val childLeft = x + lp.leftMargin
                val childTop = top + lp.topMargin - scrollOffset
                layoutDecorated(
                    view, childLeft, childTop,
                    childLeft + box.width() - lp.leftMargin - lp.rightMargin,
                    childTop + box.height() - lp.topMargin - lp.bottomMargin
                )
                x += box.width() + gap
            }
            top += lineHeight
            line.clear()
            lineWidth = 0
            lineHeight = 0
        }

        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            calculateItemDecorationsForChild(view, insets)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            if (flexWrap != FlexWrap.NOWRAP && line.isNotEmpty() && lineWidth + w > available) {
                placeLine()
            }
            line.add(view to Rect(0, 0, w, h))
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        placeLine()
        contentHeight = top + paddingBottom
        val maxOffset = (contentHeight - height).coerceAtLeast(0)
        if (scrollOffset > maxOffset) {
            val back = scrollOffset - maxOffset
            scrollOffset = maxOffset
            offsetChildrenVertical(back)
        }
    }

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (childCount == 0) return 0
        val maxOffset = (contentHeight - height).coerceAtLeast(0)
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height
}
