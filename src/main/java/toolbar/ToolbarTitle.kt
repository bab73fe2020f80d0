package toolbar

import androidx.appcompat.widget.Toolbar

/**
 * Sets the centred title (tv_center_title) of this toolbar; an empty title hides it.
 */
fun Toolbar.setToolbarTitle(title: String) {
    // Delegates to app.tabs.setToolbarTitle with this toolbar as the target.
    app.tabs.setToolbarTitle(this, title)
}
