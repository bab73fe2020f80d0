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
        items.clear()
        if (list != null) items.addAll(list)
        mainHandler.post(ScheduledRunnable(this, 7))
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
