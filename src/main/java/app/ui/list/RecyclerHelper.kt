package app.ui.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Set-up of simple vertical lists. */
object RecyclerHelper {
    /**
     * Makes [recyclerView] a vertical list (unless it already has a layout manager); item sizes
     * do not depend on the content, so the list size is fixed.
     */
    @JvmStatic
    fun configure(recyclerView: RecyclerView): RecyclerView {
        // An existing layout manager is kept, so a caller's own layout survives. Only a missing
        // one gets the vertical default.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        }
        // This is applied even when the existing manager was kept.
        recyclerView.setHasFixedSize(true)
        return recyclerView
    }
}
