package app.ui.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView set-up shared by embedded lists.
 */
object RecyclerHelper {
    /** Gives the list a vertical linear layout unless it already has a layout manager. */
    @JvmStatic
    fun setupLayout(recyclerView: RecyclerView) {
        // Unlike the other RecyclerHelper, this does not set a fixed size. An existing manager is
        // kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        }
    }
}
