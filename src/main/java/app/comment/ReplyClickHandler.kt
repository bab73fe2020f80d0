/*
 * Sends the text typed into a reply box through CommentController.sendComment and takes the parent
 * id and the addressed user from target. kind decides how target is read, so it must match
 * target's runtime type or the cast throws ClassCastException. Empty text sends nothing, and a
 * missing user id or name is passed as an empty string.
 */
package app.comment

import functions.UnaryCallback
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.model.entity.ReplyCommentBean

/**
 * 回复输入回调
 *
 * 作用：收到输入内容后，向对应评论、回复或消息发送回复
 *
 * @param manager CommentController 实例
 * @param position 列表位置
 * @param target 回复对象（CommentBean、ReplyCommentBean 或 MsgCommBean）
 * @param kind 回复对象类型
 */
class ReplyClickHandler(
    private val manager: CommentController,
    private val position: Int,
    private val target: Any,  // ★ CommentBean 或 ReplyCommentBean 或 MsgCommBean
    private val kind: Int     // ★ 0=对评论 1=对回复 2=对消息
) : UnaryCallback {
    
    override fun invoke(result: Any?) {
        val content = result as String

        when (kind) {
            // Reply to a top-level comment: the comment's own id is the parent and isParent is
            // true.
            0 -> {
                if (content.isNotEmpty()) {
                    val comment = target as CommentBean
                    manager.sendComment(
                        content = content,
                        t = position,
                        parentId = comment.id,
                        isParent = true,
                        replyToUserId = comment.userId ?: "",
                        replyToUserName = comment.userName ?: ""
                    )
                }
            }
            // Reply to a reply: its id becomes parentId, and isParent keeps sendComment's default.
            1 -> {
                if (content.isNotEmpty()) {
                    val reply = target as ReplyCommentBean
                    manager.sendComment(
                        content = content,
                        t = position,
                        parentId = reply.id,
                        replyToUserId = reply.userId ?: "",
                        replyToUserName = reply.userName ?: ""
                    )
                }
            }
            else -> {
                // Reply from a message entry: the parent is the comment id in commentDetail, or an
                // empty string when there is no detail.
                if (content.isNotEmpty()) {
                    val msg = target as MsgCommBean
                    manager.sendComment(
                        content = content,
                        t = position,
                        parentId = msg.commentDetail?.commentId ?: "",
                        replyToUserId = msg.senderMemberId,
                        replyToUserName = msg.senderNickname
                    )
                }
            }
        }
    }
}
