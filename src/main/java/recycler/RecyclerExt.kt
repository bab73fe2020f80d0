package recycler

import androidx.recyclerview.widget.RecyclerView

/** Vertical linear list. */
fun RecyclerView.init(): RecyclerView = RecyclerHelper.linear(this)

/** Plain vertical list without nested scrolling or overscroll glow. */
fun RecyclerView.initPlainVerticalRecyclerView(): RecyclerView {
    // Sets a vertical LinearLayoutManager; the returned view is the same one.
    RecyclerHelper.linear(this)
    // The list never shows the edge glow when pulled past its ends.
    overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    return this
}

/** Grid of [spanCount] columns. */
fun RecyclerView.initGrid(spanCount: Int): RecyclerView = RecyclerHelper.setGridLayout(this, spanCount)

/** Even [space] px gaps between grid items. */
fun RecyclerView.gridSpace(space: Int): RecyclerView = RecyclerHelper.addItemDecoration(this, space)

/** The IP pages' list: vertical, without overscroll glow. */
fun RecyclerView.setupUi(): RecyclerView = initPlainVerticalRecyclerView()
