package handler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration

/** Layout and divider set-up for the app's lists. */
object RecyclerHelper {

    /** Vertical (or [orientation]) linear list. */
    @JvmStatic
    @JvmOverloads
    fun linear(recyclerView: RecyclerView, orientation: Int = RecyclerView.VERTICAL, reverse: Boolean = false): RecyclerView {
        // Replaces any layout manager the list already has.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, orientation, reverse)
        return recyclerView
    }

    /** Same as [linear]: the default list layout. */
    @JvmStatic
    fun initList(recyclerView: RecyclerView): RecyclerView = linear(recyclerView)

    /** Grid with [spanCount] columns. */
    @JvmStatic
    @JvmOverloads
    fun grid(recyclerView: RecyclerView, spanCount: Int, orientation: Int = RecyclerView.VERTICAL): RecyclerView {
        // Grids never use a reversed layout here.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, spanCount, orientation, false)
        return recyclerView
    }

    /**
     * Even gaps of [spacePx] between items (and at the list edges when [includeEdge]), for linear,
     * grid and staggered layouts.
     */
    @JvmStatic
    @JvmOverloads
    fun spacing(recyclerView: RecyclerView, spacePx: Int, includeEdge: Boolean = false): RecyclerView {
        // Each call adds one more decoration, and offsets add up, so calling twice doubles the
        // gaps.
        recyclerView.addItemDecoration(SpacingDecoration(spacePx, includeEdge))
        return recyclerView
    }

    /**
     * Adds a divider: a new [DefaultDecoration] is handed to [block] to be configured (size,
     * colour, orientation) and then attached to the list.
     */
    @JvmStatic
    fun configure(recyclerView: RecyclerView, block: (Any?) -> Any?): DefaultDecoration {
        val decoration = DefaultDecoration(recyclerView.context)
        // Configured before attaching, so the first layout already uses these settings.
        block(decoration)
        recyclerView.addItemDecoration(decoration)
        return decoration
    }

    /** Equal spacing between the cells of any layout manager. */
    class SpacingDecoration(private val space: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views being removed have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) return
            val spanCount: Int
            val column: Int
            val vertical: Boolean
            when (val lm = parent.layoutManager) {
                is GridLayoutManager -> {
                    spanCount = lm.spanCount
                    // Uses the span index rather than position modulo span count, so items wider
                    // than one span are placed correctly.
                    column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
                    vertical = lm.orientation == RecyclerView.VERTICAL
                }
                is StaggeredGridLayoutManager -> {
                    spanCount = lm.spanCount
                    column = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex ?: 0
                    vertical = lm.orientation == RecyclerView.VERTICAL
                }
                is LinearLayoutManager -> {
                    // A linear list is one column: with edges, start and end are both space;
                    // without them, both are 0.
                    spanCount = 1
                    column = 0
                    vertical = lm.orientation == RecyclerView.VERTICAL
                }
                else -> return
            }
            // Split the gaps so that every cell ends up the same size.
            val start: Int
            val end: Int
            if (includeEdge) {
                // E.g. 3 spans, space 30: columns get start/end 30/10, 20/20, 10/30. Each cell
                // loses 40, so all cells are equal.
                start = space - column * space / spanCount
                end = (column + 1) * space / spanCount
            } else {
                // Same 3 spans, space 30: columns get 0/20, 10/10, 20/0, which is 20 for each
                // cell.
                start = column * space / spanCount
                end = space - (column + 1) * space / spanCount
            }
            // Counts the first spanCount positions as the first row.
            val firstRow = position < spanCount
            if (vertical) {
                outRect.left = start
                outRect.right = end
                // Only the first row gets a top gap when edges are included.
                if (includeEdge && firstRow) outRect.top = space
                outRect.bottom = if (includeEdge || position >= 0) space else 0
                if (!includeEdge && firstRow) outRect.top = 0
            } else {
                outRect.top = start
                outRect.bottom = end
                if (includeEdge && firstRow) outRect.left = space
                outRect.right = space
            }
        }
    }
}
