/*
 * Handles clicks on comment-list rows by view id and by the runtime type of the bound item, which
 * holder.d<Any>() supplies. For tv_modify on a HeadBean, it resets the rating bean, puts it on
 * commentPage and passes a newly built RATING HeadBean to BindingAdapter.b for topBinding.rv's
 * adapter. For tvToComment or tvfirstComment on a HeadBean, it opens the comment editor. For
 * tvLookAllComment or itemRoot, it opens the full comment list through the host BaseActivity. Any
 * other id, or an item type without a branch, does nothing.
 */
package app.comment.ui2

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.databinding.ItemChapterTop3Binding
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.fragment.read.ReadMangaFragment

class CommentClickHandler(
    private val topBinding: ItemChapterTop3Binding,
    private val commentPage: MangaCommentPage,
    private val fragment: ReadMangaFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        val item = holder.d<Any>()
        val position = holder.layoutPosition

        when (id) {
            R.id.tv_modify -> {
                if (item is HeadBean) {
                    val ratingBean = item.ratingBean

                    // The bean is cleared before it is stored on commentPage and before
                    // buildHeadBean receives commentPage, so from that point the page holds a bean
                    // with isRatingSubmitted false and myRating 0.
                    ratingBean?.isRatingSubmitted = false
                    ratingBean?.myRating = 0

                    val adapter = com.bumptech.glide.e.F(topBinding.rv)
                    BindingAdapter.r(adapter)

                    commentPage.ratingBean = ratingBean!!
                    BindingAdapter.b(
                        com.bumptech.glide.e.F(topBinding.rv),
                        ReadMangaFragment.buildHeadBean(HeadType.RATING, commentPage),
                        0, 4
                    )
                }
            }

            R.id.tvToComment,
            R.id.tvfirstComment -> {
                if (item is HeadBean) {
                    // Opens the comment editor keyed by the chapter id; the sent text is posted by
                    // CommentSubmitHandler (mode 1) for the item's chapter, then the page reloads.
                    com.bumptech.glide.f_2.B(
                        fragment.requireActivity(), item.chapterId,
                        CommentSubmitHandler(fragment, item, commentPage)
                    )
                }
            }

            R.id.tvLookAllComment, R.id.itemRoot -> {
                // A HeadBean passes its own entity and chapter fields; a CommentBean row instead
                // takes the content id, entity type, chapter number, chapter id and title from
                // commentPage, so every comment row opens the same list.
                if (item is HeadBean) {
                    (fragment.requireActivity() as BaseActivity<*, *>).openCommentList(
                        item.entityId,
                        item.entityType,
                        item.chapterIndex,
                        item.chapterId,
                        item.chapterTitle
                    )
                } else if (item is CommentBean) {
                    (fragment.requireActivity() as BaseActivity<*, *>).openCommentList(
                        commentPage.contentId,
                        commentPage.entityType,
                        commentPage.chapterNo,
                        commentPage.chapterId,
                        commentPage.chapterTitle
                    )
                }
            }

        }
    }
}
