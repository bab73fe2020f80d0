/*
 * Handles clicks on the comment list rows registered by CommentListSetup, branching on the clicked
 * view id. Modify resets the header's rating and refreshes the first row. The write buttons pass
 * the chapter id and a READ-mode CommentSubmitCallback to f_2.B. Look-all and row clicks open the
 * comment list, and the no-rating hint shows the rule popup.
 */
package app.comment.ui2

import com.drake.brv.BindingAdapter
import app.callback.BinaryCallback
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.databinding.FragmentReadBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.fragment.read.ReadFragment
import com.yq0101.android.ui.popup.RulePopup

class RatingClickHandler(
    val novelResponse: NovelResponse?,
    val readFragment: ReadFragment,
    val bookChapter: BookChapterBean,
    val index: Int,
    val total: Int
) : BinaryCallback {

    override fun invoke(obj: Any?, obj2: Any?) {
        val holder = obj as BindingAdapter.BindingViewHolder
        // The second argument is the clicked view's id; any Number is accepted and converted to
        // Int.
        val clickId = (obj2 as Number).toInt()
        val item = holder.d<Any>()
        val position = holder.layoutPosition

        when (clickId) {
            R.id.tv_modify -> {
                // "修改评分"按钮被点击
                if (novelResponse != null && item is HeadBean) {
                    // 更新评分数据,允许重新评分
                    val ratingBean = item.ratingBean
                    // The bean is changed in place, so every reference to the same object sees
                    // ratingSubmitted false and myRating 0.
                    if (ratingBean != null) {
                        ratingBean.ratingSubmitted = false
                    }

                    // 重置用户评分
                    if (ratingBean != null) {
                        ratingBean.myRating = 0
                    }

                    val binding = readFragment.getBinding() as FragmentReadBinding
                    val recyclerView = binding.rv

                    // 直接更新列表首项中已有的 RatingBean
                    val adapter = com.bumptech.glide.e.F(recyclerView)
                    val list = adapter.o
                    if (!list.isEmpty()) {
                        val firstItem = list.get(0)
                        if (firstItem is HeadBean) {
                            val headBean = firstItem
                            if (headBean.headType == HeadType.RATING) {
                                // notifyItemChanged with the item as payload then rebinds row 0
                                // with the reset bean.
                                headBean.ratingBean = ratingBean
                                // 刷新UI
                                adapter.notifyItemChanged(0, firstItem)
                            }
                        }
                    }
                }
            }

            R.id.tvToComment, R.id.tvfirstComment -> {
                // 写评论按钮被点击
                if (item is HeadBean) {
                    val activity = readFragment.getHostActivity()

                    // The callback comes from the four-argument constructor, whose order is
                    // fragment, chapter, index, total, which selects READ mode.
                    com.bumptech.glide.f_2.B(
                        activity,
                        bookChapter.id.toString(),  // 章节ID
                        CommentSubmitCallback(
                            readFragment,
                            bookChapter,
                            index,
                            total
                        )
                    )
                }
            }

            // A header opens the list from its own entity and chapter fields; a comment row builds
            // them from the novel LiveData and the current chapter instead.
            R.id.tvLookAllComment, R.id.itemRoot -> {
                // 评论项被点击 - 打开评论列表
                if (item is HeadBean) {
                    (readFragment.getHostActivity() as BaseActivity<*, *>).openCommentList(
                        item.entityId, item.entityType,
                        item.chapterIndex, item.chapterId, item.chapterTitle
                    )
                } else if (item is CommentBean) {
                    // A null chapter title is sent as an empty string, while null ids converted by
                    // toString arrive as "null".
                    val chapterTitle = bookChapter.title
                    (readFragment.getHostActivity() as BaseActivity<*, *>).openCommentList(
                        readFragment.novelLiveData.value?.contentId.toString(), readFragment.novelLiveData.value?.categoryFirstId.toString(),
                        bookChapter.chapter.toString(),
                        bookChapter.id.toString(), chapterTitle ?: ""
                    )
                }
            }

            R.id.tv_no_rating -> {
                // 提示按钮被点击,显示评分规则
                if (item is HeadBean) {
                    val headBean = item
                    // The popup shows the chapter_rating_rule title with the header's rating tips,
                    // or an empty body when there is no rating bean.
                    RulePopup(
                        readFragment.requireActivity(),
                        com.bumptech.glide.g.z(R.string.chapter_rating_rule),
                        headBean.ratingBean?.tips ?: ""
                    ).show()
                }
            }
        }
    }
}
