/*
 * Sets zero left, right and bottom offsets for every item that has staggered-grid layout params,
 * the same for full-span and single-span items, and never touches the top offset.
 */
package com.yq0101.yqmvvm.util.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间距
 */
class StaggeredItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views with any other layout params return here, and outRect stays as it was passed in.
        val layoutParams = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (layoutParams.isFullSpan) {
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 0
            return
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 0
        }
    }
}
