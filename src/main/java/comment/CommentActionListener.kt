package comment

import com.lxj.xpopup.core.BasePopupView

/**
 * Actions picked in a comment's "more" menu, each given the comment id.
 */
interface CommentActionListener {
    /**
     * Reply chosen for the comment with this id.
     */
    fun onReply(dataId: String)

    /**
     * Report chosen for the comment with this id.
     */
    fun onReport(dataId: String)

    /** Delete chosen; [popup] is the menu it was chosen from (already dismissed). */
    fun onDelete(dataId: String, popup: BasePopupView)
}
