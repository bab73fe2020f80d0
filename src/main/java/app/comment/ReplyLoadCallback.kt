/*
 * Receives one page of replies for a comment's load-more row. It stores the next reply cursor on
 * the comment and clears the row's loading state. It then merges the new replies into
 * replyComments, renumbers them and inserts them in the adapter right below the clicked row. When
 * the controller's isInitialized flag is set, ids already in the list are skipped.
 */
package app.comment

import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import util.ToastUtils

/**
 * 回复加载回调
 *
 * 作用：处理追加回复数据请求的结果，更新游标并把新回复插入列表
 *
 * @param comment 父评论对象
 * @param reply 当前回复项
 * @param position adapter中的绝对位置
 * @param replyIndex 回复索引（此处未使用）
 * @param adapter RecyclerView的Adapter
 */
class ReplyLoadCallback(
    private val comment: CommentBean,
    private val manager: CommentController,
    private val reply: ReplyCommentBean,
    private val position: Int,
    replyIndex: Int,
    private val adapter: BindingAdapter
) : UnaryCallback {

    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val replyPage = result as ApiPagerResponse<ReplyCommentBean>?
        // 更新 cursor 信息
        comment.replyCursorId = replyPage?.nextCursorId.toString()
        comment.replyCursorScore = replyPage?.nextCursorScore.toString()

        // Reset before anything else, so the row stops loading even when the page is null or
        // empty.
        reply.loading = false
        adapter.notifyItemChanged(position)

        val newReplies = replyPage?.pageData ?: emptyList()
        if (newReplies.isNotEmpty()) {
            comment.addReplyComments(manager.isInitialized, newReplies, replyPage?.hasNext ?: false, false)
            // 更新所有子回复的已加载数、总数和相对索引
            val currentLoadedCount = comment.replyComments?.size ?: 0
            val currentTotalCount = comment.replyCount
            comment.replyComments?.forEachIndexed { i, replyComment ->
                replyComment.loadedCommentSize = currentLoadedCount
                replyComment.totalCommentSize = currentTotalCount
                replyComment.index = i
                replyComment.loading = false
            }
            // 将新回复插入到 adapter 列表中
            val dataList = adapter.mutable
            val isCompleted = manager.isInitialized
            val list = dataList as? MutableList<Any?>
            if (list != null) {
                // 插入位置：当前项之后（扣除头部数量）
                val startIndex = position - adapter.headers.size + 1
                if (startIndex >= 0 && startIndex <= list.size) {
                    var deduplicatedReplies: List<ReplyCommentBean> = newReplies
                    if (isCompleted) {
                        // 过滤掉列表中已存在的回复
                        val existingIds = list.filterIsInstance<ReplyCommentBean>().map { it.id }.toSet()
                        deduplicatedReplies = newReplies.filter { !existingIds.contains(it.id) }
                    }
                    list.addAll(startIndex, deduplicatedReplies)
                    if (deduplicatedReplies.isNotEmpty()) {
                        // position + 1 is the adapter position of startIndex; nothing is notified
                        // when every new reply was already listed.
                        adapter.notifyItemRangeInserted(position + 1, deduplicatedReplies.size)
                        ToastUtils.log("[CommentManager] 插入 ${deduplicatedReplies.size} 条新回复到位置 ${position + 1}")
                    }
                }
            }
        }
    }
}
