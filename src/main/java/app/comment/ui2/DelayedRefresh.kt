package app.comment.ui2

import com.yq0101.android.ui.fragment.read.ReadMangaFragment

/**
 * Kind-switch delayed task of the manga reader, posted on the reader's list:
 * - 0: the list was switched to vertical mode; its content is shown again so the pages are laid
 *   out in that mode.
 */
class DelayedRefresh(private val fragment: ReadMangaFragment, private val kind: Int) : Runnable {

    override fun run() {
        // Unknown kinds throw, so a wrong kind surfaces instead of being ignored.
        when (kind) {
            // The fragment's view may be gone by the time the delay ends.
            0 -> if (fragment.view != null) fragment.upContent()
            else -> throw IllegalArgumentException("DelayedRefresh: unknown kind $kind")
        }
    }
}
