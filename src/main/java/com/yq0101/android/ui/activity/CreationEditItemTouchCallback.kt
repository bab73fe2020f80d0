package com.yq0101.android.ui.activity

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.utils.mutable
import java.util.Collections

/**
 * Drag-to-reorder of the creation edit lists: a long press picks an item up, dragging moves it
 * inside the list of [recyclerView] (the model list follows), the lifted item is dimmed while
 * dragged. [activity] is the screen owning the list (kept for the subclasses' callers).
 */
open class CreationEditItemTouchCallback @JvmOverloads constructor(
    protected val recyclerView: RecyclerView,
    protected val activity: Any? = null,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager
        // Grids allow dragging in all four directions; linear lists only up and down.
        val dragFlags = if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // Headers and positions outside the model list get no drag flags, so they cannot be picked
        // up. Swipe flags are always 0.
        return makeMovementFlags(if (modelIndex(viewHolder) >= 0) dragFlags else 0, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = modelIndex(viewHolder)
        val to = modelIndex(target)
        // Refuses a drop onto a header, so models never move into the header area.
        if (from < 0 || to < 0) return false
        val models = recyclerView.mutable
        // Adjacent swaps shift every item between from and to by one, like remove-then-insert. For
        // example, from 1 to 4, [a,b,c,d,e] becomes [a,c,d,e,b].
        if (from < to) {
            for (i in from until to) Collections.swap(models, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(models, i, i - 1)
        }
        // The adapter is notified with adapter positions (model index plus header count), not
        // model indices.
        recyclerView.adapter?.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        onItemMoved(from, to)
        return true
    }

    /** Called after the model at [from] moved to [to]. */
    protected open fun onItemMoved(from: Int, to: Int) {}

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The lifted item is dimmed only for drags; clearView restores it.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) viewHolder?.itemView?.alpha = 0.8f
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
        // The background is reset to transparent whatever it was before.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
    }

    /** Index of [holder]'s item in the model list (headers come first), or -1 outside it. */
    private fun modelIndex(holder: RecyclerView.ViewHolder): Int {
        val models = recyclerView.mutable
        // Every adapter item beyond the model list is taken to come before it. For example, 12
        // items and 10 models give 2 headers, and position 2 is model 0.
        val headerCount = (recyclerView.adapter?.itemCount ?: 0) - models.size
        // coerceAtLeast stops a shorter adapter from pushing indices up. A holder without a
        // position (-1) falls outside and gets -1.
        val index = holder.bindingAdapterPosition - headerCount.coerceAtLeast(0)
        return if (index in models.indices) index else -1
    }
}
