package navigation

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.BinaryCallback
import com.yq0101.android.ui.fragment.ip.IpDetailFragment

/**
 * Called when the IP detail comments have loaded, with (position of the located comment or -1,
 * whether it was a refresh). Kind 11: scrolls the list to the located comment.
 */
class NavigationCallback(
    private val fragment: IpDetailFragment,
    private val kind: Int,
) : BinaryCallback {
    override fun invoke(position: Any?, isRefresh: Any?): Any? {
        // A missing or non-numeric position counts as -1, meaning there is no comment to scroll
        // to.
        val index = (position as? Number)?.toInt() ?: -1
        // Skipped once the fragment is no longer added.
        if (index >= 0 && fragment.isAdded) {
            val rv = fragment.getBinding().rv
            val lm = rv.layoutManager
            // Offset 0 puts the comment at the top; other layout managers only bring it into view.
            if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(index, 0) else rv.scrollToPosition(index)
        }
        return Unit
    }
}
