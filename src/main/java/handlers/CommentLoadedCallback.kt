package handlers

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BinaryCallback
import com.yq0101.android.ui.activity.CommentListActivity

/**
 * Called when a comment page has loaded, with (position of the located comment or -1, whether
 * it was a refresh). Kind 4 (comment list screen): scrolls the located comment to the top.
 */
class CommentLoadedCallback(
    private val activity: CommentListActivity,
    private val kind: Int,
) : BinaryCallback {
    override fun invoke(position: Any?, isRefresh: Any?): Any? {
        // A missing or non-number position becomes -1, meaning there is nothing to scroll to.
        val index = (position as? Number)?.toInt() ?: -1
        // No scrolling once the screen is finishing.
        if (index >= 0 && !activity.isFinishing) {
            val rv = activity.mBind.rv
            val lm = rv.layoutManager
            // Offset 0 puts the comment at the very top; plain scrollToPosition only brings it
            // into view.
            if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(index, 0) else rv.scrollToPosition(index)
        }
        // kind and isRefresh are not read; every call behaves the same.
        return Unit
    }
}
