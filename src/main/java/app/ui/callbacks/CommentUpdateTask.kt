/*
 * Opens a reply popup for one comment or reply when invoked, with kind choosing both the owner
 * that shows it and the item type. Kinds 0 and 2 pass a CommentBean, while kind 1 and all other
 * kinds pass a ReplyCommentBean. outer must be the owner type that the kind expects, or the cast
 * throws.
 */
package app.ui.callbacks

import androidx.databinding.BaseObservable
import app.comment.CommentController
import app.callback.NoArgAction
import app.lang.UnitValue
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.fragment.ip.IpDetailFragment

/**
 * itemData must be the bean type that the kind expects, and position is passed on unchanged to the
 * owner.
 */
class CommentUpdateTask(val outer: Any?, val itemData: BaseObservable, val position: Int, val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val commentManager = (outer as CommentListActivity).commentManager
                commentManager.showReplyPopup(position, itemData as CommentBean)
            }
            1 -> {
                (outer as CommentController).showReplyPopup(position, itemData as ReplyCommentBean)
            }
            2 -> {
                val commentManager = (outer as IpDetailFragment).listLoader
                // When the fragment's listLoader is null, the ?. call is skipped and no popup
                // appears.
                commentManager?.showReplyPopup(position, itemData as CommentBean)
            }
            else -> {
                val commentManager = (outer as IpDetailFragment).listLoader
                commentManager?.showReplyPopup(position, itemData as ReplyCommentBean)
            }
        }
        return UnitValue
    }
}
