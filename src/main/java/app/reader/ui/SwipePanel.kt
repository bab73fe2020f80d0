package app.reader.ui

/**
 * The panel under the read cover that [SwipeGestureListener] drives: told when a leftward swipe
 * of the cover starts and when the drag ends.
 */
interface SwipePanel {
    fun beginSwipe()

    fun finishSwipe()
}
