package recycler

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Layout-manager, spacing and click set-ups shared by the app's lists.
 */
object RecyclerHelper {
    /** Column count of the creative-asset grids. */
    private const val ASSET_GRID_SPANS = 3

    /** Vertical linear list. */
    @JvmStatic
    fun linear(rv: RecyclerView): RecyclerView {
        rv.layoutManager = LinearLayoutManager(rv.context)
        return rv
    }

    /**
     * Another name for linear.
     */
    @JvmStatic
    fun setupLinear(rv: RecyclerView): RecyclerView = linear(rv)

    /**
     * Another name for linear.
     */
    @JvmStatic
    fun setLinearLayout(rv: RecyclerView): RecyclerView = linear(rv)

    /** Vertical list that sits inside a scrolling parent: no own nested scrolling. */
    @JvmStatic
    fun prepare(rv: RecyclerView): RecyclerView {
        linear(rv)
        // The list takes no part in nested scrolling, so its scrolls are not passed to the
        // scrolling parent.
        rv.isNestedScrollingEnabled = false
        return rv
    }

    /** Linear list, vertical or horizontal. */
    @JvmStatic
    fun setup(rv: RecyclerView, isVertical: Boolean): RecyclerView {
        // The last argument, false, keeps items in normal order rather than reversed.
        rv.layoutManager = LinearLayoutManager(
            rv.context,
            if (isVertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
            false
        )
        return rv
    }

    /** Grid of [spanCount] columns. */
    @JvmStatic
    fun setGridLayout(rv: RecyclerView, spanCount: Int): RecyclerView {
        rv.layoutManager = GridLayoutManager(rv.context, spanCount)
        return rv
    }

    /**
     * Another name for setGridLayout.
     */
    @JvmStatic
    fun setupLayout(rv: RecyclerView, spanCount: Int): RecyclerView = setGridLayout(rv, spanCount)

    /** Staggered vertical grid of [spanCount] columns. */
    @JvmStatic
    fun setupStaggered(rv: RecyclerView, spanCount: Int): RecyclerView {
        rv.layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL).apply {
            // Items may move between columns to close the gaps left when item heights change.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }
        return rv
    }

    /**
     * The asset grid; with [scrollEnabled] false the grid does not scroll by itself (it is laid
     * out in full inside a scrolling parent).
     */
    @JvmStatic
    fun grid(rv: RecyclerView, scrollEnabled: Boolean): RecyclerView {
        rv.layoutManager = object : GridLayoutManager(rv.context, ASSET_GRID_SPANS) {
            // Scrolling needs both the flag and the manager's own answer, so with false the grid
            // never scrolls by itself.
            override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
        }
        // Nested scrolling follows the flag, so a grid that does not scroll leaves scrolling to
        // its parent.
        rv.isNestedScrollingEnabled = scrollEnabled
        return rv
    }

    /**
     * Another name for grid.
     */
    @JvmStatic
    fun setupLayoutManager(rv: RecyclerView, scrollEnabled: Boolean): RecyclerView = grid(rv, scrollEnabled)

    /** Even [space] px gaps around grid items (half on each side of every item). */
    @JvmStatic
    fun addItemDecoration(rv: RecyclerView, space: Int): RecyclerView {
        rv.addItemDecoration(SpaceDecoration(space))
        return rv
    }

    /**
     * Another name for addItemDecoration.
     */
    @JvmStatic
    fun addSpacing(rv: RecyclerView, space: Int): RecyclerView = addItemDecoration(rv, space)

    /**
     * Calls [listener] when the list is scrolled by the user: a scroll listener is added as is,
     * a function gets the new scroll state.
     */
    @JvmStatic
    fun addSwipeListener(rv: RecyclerView, listener: Any) {
        // A scroll listener is used as it is. Anything else must be a one-argument function, or
        // the cast throws ClassCastException.
        if (listener is RecyclerView.OnScrollListener) {
            rv.addOnScrollListener(listener)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val callback = listener as (Any?) -> Any?
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the state is passed (SCROLL_STATE_IDLE, _DRAGGING or _SETTLING). Scroll
                // offsets are not reported.
                callback(newState)
            }
        })
    }

    /**
     * Item clicks: a touch listener is added as is; a function gets the adapter position of the
     * tapped item.
     */
    @JvmStatic
    fun configure(rv: RecyclerView, listener: Any) {
        if (listener is RecyclerView.OnItemTouchListener) {
            rv.addOnItemTouchListener(listener)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val callback = listener as (Any?) -> Any?
        val detector = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
            // With true here, the detector's onTouchEvent reports a tap when the finger lifts.
            // Other gestures give false.
            override fun onSingleTapUp(e: MotionEvent): Boolean = true
        })
        rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (detector.onTouchEvent(e)) {
                    // A tap on empty space between or below the items is ignored.
                    val child = rv.findChildViewUnder(e.x, e.y) ?: return false
                    // This is NO_POSITION while an adapter update is pending or the item is being
                    // removed, and such taps are dropped.
                    val position = rv.getChildAdapterPosition(child)
                    if (position != RecyclerView.NO_POSITION) callback(position)
                }
                // The list never intercepts, so the touch still reaches the item views and the
                // list can still scroll.
                return false
            }
        })
    }

    /** Gaps of [space] px split evenly between neighbouring items. */
    class SpaceDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every side gets half, so neighbouring items end up space apart: 10 gives 5 + 5. An
            // odd value rounds down, so 9 gives gaps of 8. The outer edges get only half.
            val half = space / 2
            outRect.set(half, half, half, half)
        }
    }
}
