package app.action

import android.view.View
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.fragment.read.ReadMangaFragment

/**
 * Binder given to the comic reader's adapter. Kind 15 binds a chapter's comment page: the chapter
 * title is shown (there is no back button inside the list), and when the chapter's comments are
 * neither on the page nor in the fragment's cache they are loaded.
 */
class FragmentAction(private val fragment: ReadMangaFragment, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            15 -> {
                val binding = p1 as ItemChapterTop3Binding
                val page = p2 as MangaCommentPage
                binding.ivBack.visibility = View.GONE
                binding.tvChapterTitle.visibility = View.VISIBLE
                binding.tvChapterTitle.text = page.chapterTitle
                // Loads only when neither the page nor the fragment's cache holds this chapter's
                // comments, so binding the row again does not fetch again.
                if (page.comments.isEmpty() && fragment.lruCache.get(page.chapterId) == null) {
                    fragment.loadChapterComments(page.chapterIndex, page.chapterId, page.chapterId, page.chapterTitle)
                }
            }
        }
        // Unit is returned for every kind, including kinds with no branch here.
        return Unit
    }
}
