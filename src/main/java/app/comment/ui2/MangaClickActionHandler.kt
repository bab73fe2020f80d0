/*
 * Turns taps in the webtoon frame into reader actions. The first menu request after loading only
 * clears isFirstLoad; later requests toggle the menu. Page taps show a toast, and chapter taps
 * move ReadManga by one chapter and then report the change.
 */
package app.comment.ui2

import com.yq0101.android.databinding.ActivityMangaBinding
import com.yq0101.android.ireader.widget.manga.ReadManga
import com.yq0101.android.ireader.widget.manga.WebtoonFrame
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import toast.ToastUtils

class MangaClickActionHandler(@JvmField val fragment: ReadMangaFragment) : WebtoonFrame.ClickActionHandler {
    override fun showMenu() {
        // Only one call is consumed this way, because the flag stays false afterwards.
        if (fragment.isFirstLoad) {
            fragment.isFirstLoad = false
            return
        }
        val cover = (fragment.binding as ActivityMangaBinding).readCover.cCover
        cover.visibility
        with(ReadMangaFragment) { fragment.toggleMenuVisibility() }
    }

    override fun prevPage() { ToastUtils.show("prevPage") }
    override fun nextPage() { ToastUtils.show("nextPage") }
    override fun prevChapter() {
        ReadManga.moveToPrevChapter(true)
        fragment.reportChapterChange()
    }
    override fun nextChapter() {
        ReadManga.moveToNextChapter(true)
        fragment.reportChapterChange()
    }
}
