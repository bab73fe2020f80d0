package util

import android.content.Context
import android.view.View
import statusbar.StatusBarUtils

/**
 * View helpers for pages drawn under the status bar and for showing/hiding views.
 */
object ViewUtils {
    /** Height of the status bar in px (0 when the platform does not report it). */
    @JvmStatic
    fun statusBarHeight(context: Context): Int = StatusBarUtils.getStatusBarHeight(context)

    /**
     * Pushes [view]'s content below the status bar by adding the status-bar height to its top
     * padding (call it once per view, e.g. in onCreate).
     */
    @JvmStatic
    fun fitStatusBar(view: View) {
        // Adds to the current top padding, so each extra call adds the status-bar height again.
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }

    /** VISIBLE when [visible], otherwise GONE; a null view is ignored. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        // Uses GONE, not INVISIBLE, so a hidden view takes no layout space.
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
