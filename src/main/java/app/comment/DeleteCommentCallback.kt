package app.comment

import app.callback.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean

/**
 * Success of a deleted comment: the row at adapter position [position] goes from the list. For a
 * top-level comment (kind 3, [bean] a CommentBean) its loaded replies below it go too; kind 5 is a
 * single reply ([bean] a ReplyCommentBean). The header total drops by the rows removed.
 */
class DeleteCommentCallback(
    private val manager: CommentController,
    private val bean: Any,
    private val position: Int,
    private val kind: Int,
) : UnaryCallback {

    override fun invoke(result: Any?): Any? {
        val adapter = manager.recyclerView.adapter as BindingAdapter
        val models = adapter.mutable
        // Found by identity, so a shifted position still removes the right row.
        val index = models.indexOfFirst { it === bean }.takeIf { it >= 0 }
            ?: (position - adapter.headerCount)
        // An index outside the list means the row is already gone; nothing changes.
        if (index !in models.indices) return Unit
        var removed = 1
        models.removeAt(index)
        if (kind == 3) {
            val parentId = (bean as CommentBean).id
            // A comment's replies follow it directly; removal stops at the first row that is not
            // one of its replies.
            while (index < models.size && (models[index] as? ReplyCommentBean)?.parentId == parentId) {
                models.removeAt(index)
                removed++
            }
        }
        // Adapter positions count the headers: list index 2 with 1 header notifies from position
        // 3.
        adapter.notifyItemRangeRemoved(index + adapter.headerCount, removed)
        manager.updateCommentTotal(-removed.toLong())
        return Unit
    }
}
