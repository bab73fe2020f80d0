package app.comment

import app.account.AccountManager
import app.callback.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.ReplyCommentBean

/**
 * Success of a sent comment: the result is the new comment's id. The comment is shown at once,
 * authored by the signed-in user: a top-level comment (empty [parentId]) at the top of the list,
 * a reply right below the row at adapter position [position]. The header total grows by one.
 * [isParent] tells whether the row replied to is the top-level comment itself.
 */
class SendCommentCallback(
    private val parentId: String,
    private val manager: CommentController,
    private val content: String,
    private val position: Int,
    private val isParent: Boolean,
    private val replyToUserId: String,
    private val replyToUserName: String,
) : UnaryCallback {

    override fun invoke(result: Any?): Any? {
        // A null result gives an empty id.
        val newId = result?.toString().orEmpty()
        // With no signed-in user the comment still shows, with null author fields.
        val user = AccountManager.getCurrentUser()
        val adapter = manager.recyclerView.adapter as BindingAdapter
        val models = adapter.mutable
        if (parentId.isEmpty()) {
            // The "no comments" placeholder row gives way to the first real comment.
            if (models.size == 1 && (models[0] as? HeadBean)?.headType == HeadType.NO_COMMENT_DATA) {
                models.clear()
                // The list is emptied before the insert, so the new comment never sits next to the
                // placeholder.
                adapter.notifyDataSetChanged()
            }
            val comment = CommentBean(
                id = newId,
                userId = user?.id,
                userName = user?.nickname,
                userAvatar = user?.avatar,
                content = content,
                time = System.currentTimeMillis(),
            )
            models.add(0, comment)
            // List index 0 is adapter position headerCount, the first row after the headers.
            adapter.notifyItemInserted(adapter.headerCount)
            // Scrolls to the new comment so it is in view.
            manager.recyclerView.scrollToPosition(adapter.headerCount)
        } else {
            // A reply to the top-level comment itself names no reply target.
            val reply = ReplyCommentBean(
                id = newId,
                parentId = parentId,
                userId = user?.id,
                userName = user?.nickname,
                userAvatar = user?.avatar,
                replyToUserId = if (isParent) null else replyToUserId,
                replyToUserName = if (isParent) null else replyToUserName,
                content = content,
            )
            reply.isLocal = true
            // Adapter positions count the header rows; the list index does not.
            val index = (position - adapter.headerCount + 1).coerceIn(0, models.size)
            // Inserted one past the replied row: position 5 with 1 header gives index 5, right
            // below list row 4; clamped into 0..size.
            models.add(index, reply)
            adapter.notifyItemInserted(index + adapter.headerCount)
        }
        // Grows by one for top-level comments and replies alike.
        manager.updateCommentTotal(1)
        return Unit
    }
}
