package app.comment.ui2

import android.view.View
import android.widget.PopupWindow
import com.yq0101.android.ui.fragment.read.ReadFragment

/**
 * Runs when a popup of the text reader closes; [kind] selects what follows. Kind 1 is the
 * reading settings panel: closing it returns to full-screen reading (the menus and status bar
 * are hidden).
 */
class PopupDismissListener(
    val fragment: ReadFragment,
    val kind: Int,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (kind) {
            1 -> {
                // With the top menu showing, toggleMenu hides it; otherwise only the status bars
                // are left to hide.
                if (fragment.binding.readAblTopMenu.visibility == View.VISIBLE) {
                    fragment.toggleMenu()
                } else {
                    fragment.hideStatusBars()
                }
            }

            else -> Unit
        }
    }
}
