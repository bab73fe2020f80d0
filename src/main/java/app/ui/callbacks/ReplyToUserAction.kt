/*
 * Passes the comment's replyToUserId, or an empty string when it is null, together with the top
 * activity to com.bumptech.glide.e.l0.
 */
package app.ui.callbacks

import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.ReplyCommentBean
import app.ext.ActivityStack

class ReplyToUserAction(@JvmField val comment: Any) : () -> Unit {
    override fun invoke() {
        // This throws unless the top activity is a BaseActivity and the comment is a
        // ReplyCommentBean.
        val activity = ActivityStack.getTopActivity() as BaseActivity<*, *>
        val replyToUserId = (comment as ReplyCommentBean).replyToUserId
        com.bumptech.glide.e.l0(activity, replyToUserId ?: "")
    }
}
