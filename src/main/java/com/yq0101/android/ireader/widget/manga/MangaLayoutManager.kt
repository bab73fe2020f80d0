package com.yq0101.android.ireader.widget.manga

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical layout manager of the webtoon list. It lays out one extra screen above and below
 * the visible area so the neighbouring pages are bound (and their images requested) before
 * they scroll into view.
 */
class MangaLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Index 0 is the extra space above the list and index 1 the space below. Each gets one
        // full list height, e.g. 2000 px above and 2000 px below.
        val extra = if (orientation == VERTICAL) height else width
        extraLayoutSpace[0] = extra
        extraLayoutSpace[1] = extra
    }
}
