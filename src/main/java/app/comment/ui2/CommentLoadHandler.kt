package app.comment.ui2

import com.drake.brv.BindingAdapter
import com.yq0101.android.data.vm.ReadMangaViewModel
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver

class CommentLoadHandler(
    @JvmField val fragment: ReadMangaFragment,
    @JvmField val page: MangaCommentPage,
    @JvmField val binding: ItemChapterTop3Binding,
    @JvmField val type: Int
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (type) {
            0 -> {
                // Mode 0 takes the chapter rating (an Int) to send with getChapterStatus; any other mode ignores
                // its String argument and reloads the top list.
                result as Int
                val vm: ReqBaseViewModel = fragment.viewModel as ReadMangaViewModel
                val data = vm.getChapterStatus(result, page.contentId, page.chapterId)
                // on success the same handler runs again in mode 1 to fill the top list
                val holder = CallbackHolder()
                // A fresh handler in mode 1 runs on success, so the top list is rebuilt only after
                // the request has returned.
                holder.onSuccess = CommentLoadHandler(fragment, page, binding, 1)
                val wrapped = androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)
                // Observing with the fragment as owner stops delivery once the fragment's
                // lifecycle is destroyed.
                data.observe(fragment, LiveDataObserver(0, wrapped))
            }
            else -> {
                result as String?
                val rv = binding.rv
                val topAdapter: BindingAdapter = com.bumptech.glide.e.F(rv)
                fragment.loadCommentsForPage(page, topAdapter)
            }
        }
        return Unit
    }
}
