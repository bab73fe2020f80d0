package player

import com.yq0101.android.ui.fragment.read.VideoPlayerFragment

/**
 * Posted after a video chapter starts loading; kind 0 brings the pager's list to the current
 * chapter's page (jumping when [landscape] is set, scrolling smoothly otherwise).
 */
class ScrollToEpisodeTask(
    private val fragment: VideoPlayerFragment,
    private val landscape: Boolean,
    private val kind: Int
) : Runnable {
    override fun run() {
        // Kinds other than 0 do nothing.
        when (kind) {
            0 -> {
                // Nothing to do once the fragment's view is gone.
                if (fragment.view == null) return
                val index = fragment.currentChapterIndex
                // A negative index means there is no current chapter to scroll to.
                if (index < 0) return
                // The pager's inner RecyclerView may be absent, and the scroll is skipped then.
                val recyclerView = fragment.getBinding().viewPager.recyclerView ?: return
                if (landscape) recyclerView.scrollToPosition(index) else recyclerView.smoothScrollToPosition(index)
            }
        }
    }
}
