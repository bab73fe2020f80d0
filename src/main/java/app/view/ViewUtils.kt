package app.view

import android.view.View
import bar.fitStatusBar

/**
 * View helpers for the base screens.
 */
object ViewUtils {
    /** Moves a toolbar below the status bar by padding its top with the status bar inset. */
    @JvmStatic
    fun applyToolbarInsets(toolbar: View) {
        toolbar.fitStatusBar()
    }
}
