package recycler

import androidx.recyclerview.widget.RecyclerView

/** Short-hand list set-ups; see [RecyclerHelper]. */
object RecyclerUtils {
    /** Vertical linear list. */
    @JvmStatic
    fun linear(rv: RecyclerView): RecyclerView = RecyclerHelper.linear(rv)
}
