// Stands in for BRV's DefaultItemTouchCallback (com.drake.brv.listener): drag-to-reorder.
package com.drake.brv.listener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.item.ItemDrag

/**
 * Lets rows whose model is an [ItemDrag] be dragged in the directions it allows; a drop over
 * another draggable row moves the model there ([onDrag], reached through [a]).
 */
open class DefaultItemTouchCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val holder = viewHolder as? BindingAdapter.BindingViewHolder ?: return 0
        val model = holder.getModelOrNull<Any>() as? ItemDrag ?: return 0
        return makeMovementFlags(model.itemOrientationDrag, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (source !is BindingAdapter.BindingViewHolder || target !is BindingAdapter.BindingViewHolder) return false
        if (target.getModelOrNull<Any>() !is ItemDrag) return false
        a(source, target)
        return true
    }

    /**
     * The body is empty and the swipe flags are always 0, so rows never swipe in this stub. BRV's
     * callback removes a swiped ItemSwipe row.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = true

    /** A row was dragged over [target]; hands on to [onDrag]. */
    open fun a(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        onDrag(source, target)
    }

    /** Moves the dragged model to the target's place in the adapter's models. */
    open fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
        source.b.moveModel(source.c(), target.c())
    }
}
