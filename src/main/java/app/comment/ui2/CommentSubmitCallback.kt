/*
 * Handles a comment's text in one of two modes, chosen by which constructor is used. READ mode
 * sends the text through ReadViewModel.commentAdd and observes the returned LiveData with a
 * HOME-mode instance of this class. That instance reloads the chapter's comments and shows a
 * success toast. The two secondary constructors differ only in parameter order.
 */
package app.comment.ui2

import com.yq0101.android.R
import com.yq0101.android.data.vm.ReadViewModel
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.fragment.read.ReadFragment
import app.callback.UnaryCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.util.ToastUtils

class CommentSubmitCallback(
    val mode: Int,
    val readFragment: ReadFragment,
    val bookChapter: BookChapterBean,
    val index: Int,
    val total: Int
) : UnaryCallback {


    // 提交评论内容
    constructor(readFragment: ReadFragment, bookChapter: BookChapterBean, index: Int, total: Int) :
            this(READ, readFragment, bookChapter, index, total)


    // 评论提交成功后的处理
    constructor(readFragment: ReadFragment, index: Int, total: Int, bookChapter: BookChapterBean) :
            this(HOME, readFragment, bookChapter, index, total)

    override fun invoke(obj: Any?) {
        // The cast runs before the mode check, so both modes need a String argument.
        val content = obj as String
        when (mode) {
            HOME -> {
                // Reloads the comments using the same index and total this instance was built
                // with.
                readFragment.loadChapterComments(index, total)
                ToastUtils.onCommentSubmitted(bookChapter.id.toString())
                ToastUtils.show(com.bumptech.glide.g.z(R.string.comment_success))
            }
            // If no novel is loaded, contentId becomes empty and categoryFirstId becomes the text
            // "null", because toString on a null value yields "null".
            READ -> {
                // 调用 ViewModel 的评论提交方法
                val liveData = (readFragment.getViewModel() as ReadViewModel).commentAdd(
                    readFragment.novelLiveData.value?.contentId ?: "",
                    readFragment.novelLiveData.value?.categoryFirstId.toString(),
                    content,
                    bookChapter.chapter.toString(),
                    bookChapter.id ?: "",
                    ""
                )
                val callbackHolder = CallbackHolder()
                // The follow-up callback reuses this instance's fragment, chapter, index and
                // total.
                callbackHolder.callback = CommentSubmitCallback(readFragment, index, total, bookChapter)
                val wrapper = androidx.compose.runtime.composer.gapbuffer.a_2(callbackHolder, 7)
                liveData.observe(readFragment, LiveDataObserver(0, wrapper))
            }
        }
    }

    companion object {
        const val HOME: Int = 0
        const val READ: Int = 1
    }
}
