package recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Runnable posted on a RecyclerView; kind 3 realigns a paging list on its first visible item
 * after a layout change such as an orientation switch.
 */
class RecyclerScrollTask(private val recyclerView: RecyclerView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                // Only linear managers, grids included, report a first visible item. Other
                // managers are left alone.
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val position = manager.findFirstVisibleItemPosition()
                // On an empty list the position is NO_POSITION, and nothing is scrolled.
                if (position != RecyclerView.NO_POSITION) recyclerView.scrollToPosition(position)
            }
            else -> recyclerView.requestLayout()
        }
    }
}
