package app.handler

import android.view.View
import androidx.core.view.ViewCompat
import com.drake.brv.listener.OnHoverAttachListener

/**
 * Hover listener of the follow/fans list: the floating search header is raised above the rows
 * while it is pinned and laid flat again when it is released.
 */
class FollowAdapterListener : OnHoverAttachListener {
    override fun attachHover(v: View) {
        // 10 pixels lifts the pinned header over the rows; detaching sets it back to 0.
        ViewCompat.setElevation(v, 10f)
    }

    override fun detachHover(v: View) {
        ViewCompat.setElevation(v, 0f)
    }
}
