/*
 * Deferred step for AssetsDetailActivity chosen by type: clear selectedByClick, clear
 * scrollPending, scroll the list to currentPosition, or, for any other type, attach a
 * LastPageToastListener to the first child of vpConent.
 */
package app.ui.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.ui.activity.AssetsDetailActivity
import com.yq0101.android.ui.activity.LastPageToastListener
import kotlin.jvm.internal.Ref

class AssetsDetailDeferredAction(val activity: AssetsDetailActivity, val type: Int): Runnable {
    override fun run() {
        when (type) {
            0 -> activity.selectedByClick = false
            1 -> activity.scrollPending = false
            2 -> activity.scrollListToPosition(activity.currentPosition)
            else -> {
                // If that child is not a RecyclerView, nothing is attached. Each listener gets its
                // own fresh FloatRef.
                val rv = activity.binding.vpConent.getChildAt(0) as? RecyclerView ?: return
                rv.addOnItemTouchListener(LastPageToastListener(Ref.FloatRef(), activity))
            }
        }
    }
}
