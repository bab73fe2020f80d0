package app.menu

import android.content.Intent
import app.comment.CommentController
import app.ext.ActivityStack
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BasePopupView
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.activity.ReportActivity
import comment.CommentActionListener

/**
 * Actions of a comment's "more" menu for the comment [dataId] at adapter [position] of the
 * [controller]'s list: reply opens the reply input, report the report screen, delete removes the
 * comment or reply.
 */
class MoreItemAction(
    private val controller: CommentController,
    private val dataId: String,
    private val position: Int,
) : CommentActionListener {

    /**
     * The item is looked up again at each action by the stored position. It is null when the
     * adapter is not a BindingAdapter.
     */
    private fun item(): Any? = (controller.recyclerView.adapter as? BindingAdapter)?.i(position)

    override fun onReply(dataId: String) {
        controller.showReplyPopup(position, item())
    }

    override fun onReport(dataId: String) {
        // With no top activity, the report screen is not opened.
        val activity = ActivityStack.getTopActivity() ?: return
        // Any other item type is reported with a null member id.
        val reportedMemberId = when (val bean = item()) {
            is CommentBean -> bean.userId
            is ReplyCommentBean -> bean.userId
            else -> null
        }
        val intent = Intent(activity, ReportActivity::class.java)
            .putExtra("contentId", dataId)
            .putExtra("contentType", "COMMENT")
            .putExtra("reportedMemberId", reportedMemberId)
        activity.startActivity(intent)
    }

    override fun onDelete(dataId: String, popup: BasePopupView) {
        // Items of any other type are not deleted.
        when (val bean = item()) {
            is CommentBean -> controller.deleteComment(bean, position)
            is ReplyCommentBean -> controller.deleteReply(bean, position)
        }
    }
}
