package app.comment.ui2

import android.view.View

/**
 * Clears the padding of the view it is added to after that view's next layout, then removes
 * itself; used when the padding could not be reset at once because a layout was pending.
 */
class PaddingResetListener : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removed first, so the layout that setPadding requests does not call this listener again.
        v.removeOnLayoutChangeListener(this)
        v.setPadding(0, 0, 0, 0)
    }
}
