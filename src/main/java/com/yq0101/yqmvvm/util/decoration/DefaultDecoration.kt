package com.yq0101.yqmvvm.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.roundToInt

/**
 * List divider: a gap of [size] pixels between items (rows for VERTICAL, columns for HORIZONTAL,
 * both for GRID), painted with [divider] when one is set and left empty otherwise. No gap is put
 * before the first or after the last item.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * The default HORIZONTAL puts the gap to the right of each item.
     */
    var orientation: DividerOrientation = DividerOrientation.HORIZONTAL

    /** Paint of the gap; null leaves it transparent. */
    var divider: Drawable? = null

    /** Gap in pixels. */
    var size: Int = 1
        /**
         * Set through setDivider, which also handles dp.
         */
        private set

    /** Sets the gap; [dp] true reads [width] as dp. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        // Example: 1 dp at density 2.75 gives 2.75, which rounds to 3 px.
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    /** Same as [setDivider]. */
    fun b(width: Int, dp: Boolean) = setDivider(width, dp)

    /** Same as [setDivider]. */
    fun width(width: Int, dp: Boolean = false) = setDivider(width, dp)

    /** Same as [setDivider]. */
    fun size(width: Int, dp: Boolean = false) = setDivider(width, dp)

    /** Same as [setDivider]: the spacing between items. */
    fun setSpacing(width: Int, dp: Boolean = false) = setDivider(width, dp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        // The last item gets no trailing gap.
        val last = position == count - 1
        when (orientation) {
            DividerOrientation.VERTICAL -> outRect.set(0, 0, 0, if (last) 0 else size)
            DividerOrientation.HORIZONTAL -> outRect.set(0, 0, if (last) 0 else size, 0)
            DividerOrientation.GRID -> {
                val spanCount = spanCount(parent)
                val column = spanIndex(view, position, spanCount)
                // Each column gives up the same share of the inner gaps, so all cells keep one width.
                val left = column * size / spanCount
                // Example: size 30 and 3 spans give left/right of 0/20, 10/10 and 20/0, so each
                // column gives up 20 px.
                val right = size - (column + 1) * size / spanCount
                // Every row after the first gets the gap above it; the grid adds none at the
                // bottom.
                val top = if (position >= spanCount) size else 0
                outRect.set(left, top, right, 0)
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable, the gaps stay transparent.
        val drawable = divider ?: return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val last = position == count - 1
            // Children of a RecyclerView always carry RecyclerView.LayoutParams.
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Paints under each non-last child for VERTICAL and GRID.
            if (orientation != DividerOrientation.HORIZONTAL && !last) {
                val top = child.bottom + params.bottomMargin
                drawable.setBounds(child.left, top, child.right, top + size)
                drawable.draw(canvas)
            }
            // Paints right of each non-last child for HORIZONTAL and GRID.
            if (orientation != DividerOrientation.VERTICAL && !last) {
                val left = child.right + params.rightMargin
                drawable.setBounds(left, child.top, left + size, child.bottom)
                drawable.draw(canvas)
            }
        }
    }

    /**
     * Any other layout manager counts as one column.
     */
    private fun spanCount(parent: RecyclerView): Int = when (val manager = parent.layoutManager) {
        is GridLayoutManager -> manager.spanCount
        is StaggeredGridLayoutManager -> manager.spanCount
        else -> 1
    }

    /**
     * The fallback takes position modulo spans; for example, position 7 with 3 spans is column 1.
     */
    private fun spanIndex(view: View, position: Int, spanCount: Int): Int =
        when (val params = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> params.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        }
}
