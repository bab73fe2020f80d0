package statusbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

/**
 * Status-bar size helpers.
 */
object StatusBarUtils {
    /** Height of the status bar in px, 0 when the platform does not report it. */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

/**
 * Status-bar placeholder helpers.
 */
object StatusBarUtil {
    /** Makes [view] (a placeholder at the top of a page) exactly as tall as the status bar. */
    @JvmStatic
    fun fitStatusBar(view: View) {
        val height = StatusBarUtils.getStatusBarHeight(view.context)
        val params = view.layoutParams
        // A view that has no layout params yet gets a minimum height instead.
        if (params != null) {
            params.height = height
            view.layoutParams = params
        } else {
            view.minimumHeight = height
        }
    }
}
