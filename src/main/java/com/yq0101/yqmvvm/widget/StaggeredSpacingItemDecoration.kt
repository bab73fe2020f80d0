/*
 * Gives items in a staggered grid horizontal gaps of spacing and a bottom gap of verticalSpacing.
 * Left and right insets for single-span items come from the span index, so that neighbouring
 * insets add up to spacing. They are cached per span index and span count. Full-span items and
 * other layouts get fixed insets, and any exception falls back to half spacing on each side.
 */
package com.yq0101.yqmvvm.widget

import android.graphics.Rect
import android.util.SparseArray
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 通用瀑布流间距装饰器
 *
 * @param spacing 间距（像素）
 * @param verticalSpacing 垂直间距（像素）
 * @param includeEdge 是否包含边缘间距（默认false）
 */
class StaggeredSpacingItemDecoration(
    private val spacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Rect缓存，用于复用，减少内存分配
     * key: (spanIndex * 100 + spanCount) 用于缓存不同span的布局偏移量
     */
    private val rectCache = SparseArray<Rect>()

    /**
     * 设置默认间距
     */
    private fun setDefaultOffsets(outRect: Rect) {
        // Half of spacing on each side, so two neighbours together make one full gap.
        outRect.set(spacing / 2, 0, spacing / 2, verticalSpacing)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            val layoutManager = parent.layoutManager
            if (layoutManager !is StaggeredGridLayoutManager) {
                setDefaultOffsets(outRect)
                return
            }

            val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: run {
                setDefaultOffsets(outRect)
                return
            }

            val spanCount = layoutManager.spanCount
            val spanIndex = layoutParams.spanIndex
            val isFullSpan = layoutParams.isFullSpan
            val position = parent.getChildAdapterPosition(view)

            if (isFullSpan) {
                if (includeEdge) {
                    outRect.left = spacing
                    outRect.right = spacing
                    outRect.bottom = verticalSpacing
                    // A full-span item among the first spanCount adapter positions also gets a top
                    // gap when edges are included.
                    if (position < spanCount) {
                        outRect.top = verticalSpacing
                    }
                } else {
                    outRect.left = 0
                    outRect.right = 0
                    outRect.bottom = verticalSpacing
                }
            } else {
                if (spanIndex in 0 until spanCount) {
                    // Example: span 1 of 2 gives key 102. Keys stay distinct while spanCount is
                    // below 100.
                    val cacheKey = spanIndex * 100 + spanCount
                    var cachedRect = rectCache[cacheKey]

                    if (cachedRect != null) {
                        outRect.set(cachedRect)
                    } else {
                        val newRect = Rect()
                        if (includeEdge) {
                            // Example with spacing 30 and 3 spans: spans 0, 1 and 2 get left/right
                            // insets of 30/10, 20/20 and 10/30, so the outer edges are 30 and each
                            // inner gap is 10+20 = 30.
                            val leftOffset = spacing - (spanIndex * spacing) / spanCount
                            val rightOffset = ((spanIndex + 1) * spacing) / spanCount
                            newRect.left = leftOffset
                            newRect.right = rightOffset
                        } else {
                            // Same example without edges: 0/20, 10/10 and 20/0, so the outer edges
                            // are 0 and each inner gap is 20+10 = 30.
                            newRect.left = (spanIndex * spacing) / spanCount
                            newRect.right = spacing - ((spanIndex + 1) * spacing) / spanCount
                        }
                        newRect.bottom = verticalSpacing
                        // A copy is stored so that later changes to outRect cannot alter the
                        // cache.
                        rectCache.put(cacheKey, Rect(newRect))
                        outRect.set(newRect)
                    }

                    // Applied after the cached rect, whose top is always 0, so only items in the
                    // first spanCount positions get a top gap.
                    if (includeEdge && position < spanCount) {
                        outRect.top = verticalSpacing
                    }
                } else {
                    setDefaultOffsets(outRect)
                }
            }
        } catch (e: Exception) {
            // Any failure falls back to the default insets.
            e.printStackTrace()
            setDefaultOffsets(outRect)
        }
    }
}
