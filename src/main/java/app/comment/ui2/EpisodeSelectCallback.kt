package app.comment.ui2

import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.fragment.read.VideoPlayerFragment

/**
 * Callback for episode selection from the episode popups.
 * Kind 0 serves the episode list popup, kind 1 the catalog drawer popup.
 */
class EpisodeSelectCallback(val response: NovelResponse, val fragment: VideoPlayerFragment, val kind: Int) : (Any?) -> Any {
    /**
     * Plays the selected episode when its index is in range, reporting the read duration
     * of the current chapter first, then dismisses the popup.
     */
    override fun invoke(p1: Any?): Any {
        val position = p1 as Int
        if (kind != 0) {
            // An out-of-range position or a missing chapter list skips playback, but the popup is
            // still dismissed.
            if (position >= 0 && position < (response.creationChapterList?.size ?: 0)) {
                // The flag is set, and the old chapter's duration reported, before the new chapter
                // loads.
                fragment.skipProgressReport = true
                val chapter = fragment.currentChapter
                    ?: throw UninitializedPropertyAccessException("lateinit property currentChapter has not been initialized")
                fragment.reportReadDuration(chapter)
                fragment.loadAndPlayChapter(position)
            }
            fragment.popupView?.dismiss()
        } else {
            if (position >= 0 && position < (response.creationChapterList?.size ?: 0)) {
                fragment.skipProgressReport = true
                val chapter = fragment.currentChapter
                // For the episode list a null current chapter only skips the duration report.
                if (chapter != null) fragment.reportReadDuration(chapter)
                fragment.loadAndPlayChapter(position)
            }
            fragment.popupView?.dismiss()
        }
        return Unit
    }
}
