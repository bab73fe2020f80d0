package com.yq0101.android.ui.fragment.ip

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pads the first item on the left and the last item on the right, so each can sit centred in a
 * parent of the given width.
 */
class IpScaleItemDecoration(
    private val parentWidth: Int,
    private val fragment: IPHomeFragment
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemWidth = view.layoutParams.width
        // For example, a parent of 1080 and an item of 400 give (1080 - 400) / 2 = 340 px; an item
        // wider than its parent gets 0.
        val offset = (parentWidth - itemWidth) / 2

        if (position == 0) {
            outRect.left = if (offset < 0) 0 else offset
        } else if (position == fragment.ipList.size - 1) {
            outRect.right = if (offset < 0) 0 else offset
        }
    }
}
