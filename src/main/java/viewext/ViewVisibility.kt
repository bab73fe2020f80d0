package viewext

import android.view.View

/**
 * Shows this view when [visible] is true, otherwise hides it (GONE).
 */
fun View.setVisible(visible: Boolean) {
    // GONE frees the layout space; INVISIBLE is never used here.
    visibility = if (visible) View.VISIBLE else View.GONE
}
