package com.yq0101.android.ui.base.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.task.ScheduledRunnable

/**
 * Base of the app's simple list adapters: holds the rows ([items]); [setList] replaces them and
 * redraws the list on the main thread (a full refresh posted as [ScheduledRunnable] kind 7), so it
 * can be called from any thread.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows shown. */
    val items: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = items.size

    /** The row at [position]. */
    fun getItem(position: Int): T = items[position]

    /** Replaces the rows with [list] and refreshes the list. */
    fun setList(list: List<T>?) {
        // The rows are copied at call time, so later changes to the caller's list do not reach
        // items. A null list clears the rows.
        val snapshot = if (list != null) ArrayList(list) else null
        val update = Runnable {
            items.clear()
            if (snapshot != null) items.addAll(snapshot)
        }
        // Off the main thread, the update is posted before the refresh. The handler runs posts in
        // order, so the refresh always sees the new rows.
        if (Looper.myLooper() == Looper.getMainLooper()) update.run() else mainHandler.post(update)
        mainHandler.post(ScheduledRunnable(this, 7))
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
