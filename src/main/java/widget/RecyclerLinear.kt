package widget

import androidx.recyclerview.widget.RecyclerView
import recycler.RecyclerHelper

/**
 * Lays this list out as a vertical linear list; returns the list for chaining.
 */
fun RecyclerView.linear(): RecyclerView = RecyclerHelper.linear(this)
