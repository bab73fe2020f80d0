package androidx.core.content.res

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment

/**
 * A step posted for a screen ([owner]) with a list [position]; [kind] selects it: 3 scrolls the
 * comment list of a CommentListActivity to the position, 6 the comment list of an
 * IpDetailFragment, 9 loads and plays the episode at the position in a VideoPlayerFragment.
 */
class a_2(@JvmField val owner: Any, @JvmField val position: Int, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> scrollToTop((owner as CommentListActivity).binding.rv)
            6 -> scrollToTop((owner as IpDetailFragment).binding.rv)
            9 -> (owner as VideoPlayerFragment).loadAndPlayChapter(position)
            else -> throw IllegalArgumentException("a_2: unknown kind $kind")
        }
    }

    /** Brings the row at [position] to the top of [rv]. */
    private fun scrollToTop(rv: RecyclerView) {
        val lm = rv.layoutManager
        // With a LinearLayoutManager, offset 0 pins the row to the top edge. Other managers only
        // scroll the row into view, which may leave it anywhere on screen.
        if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(position, 0) else rv.scrollToPosition(position)
    }
}
