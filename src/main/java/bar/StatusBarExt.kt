package bar

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Pads this view's top by the status bar height (kept in step with the window insets), so a
 * title bar drawn under a transparent status bar stays readable.
 */
fun View.fitStatusBar() {
    // Captured once, so each insets pass adds the status bar height to the layout's own padding
    // instead of piling up.
    val baseTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.updatePadding(top = baseTop + top)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
