@file:JvmName("RecyclerViewExt")

package com.yq0101.android.ireader.widget.manga

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter position of the item under the vertical centre of this list, or
 * RecyclerView.NO_POSITION (-1) when no laid-out child covers the centre line.
 */
fun RecyclerView.findCenterViewPosition(): Int {
    // Centre in the list's own coordinates, which child top and bottom also use.
    val centerY = height / 2
    for (i in 0 until childCount) {
        val child = getChildAt(i) ?: continue
        // The first child in child order that covers the line wins. At a shared edge both touch
        // it.
        if (child.top <= centerY && child.bottom >= centerY) {
            return getChildAdapterPosition(child)
        }
    }
    return RecyclerView.NO_POSITION
}

/** Same as [RecyclerView.findCenterViewPosition], for callers that pass the list as an argument. */
@JvmName("findCenterViewPositionOf")
fun findCenterViewPosition(recyclerView: RecyclerView): Int = recyclerView.findCenterViewPosition()
