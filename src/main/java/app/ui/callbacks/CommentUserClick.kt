/*
 * On a click on the commenter's name, passes the topmost activity and the comment's userId, or an
 * empty string when it is null.
 */
package app.ui.callbacks

import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import functions.UnaryCallback
import app.ext.ActivityStack

/**
 * 评论用户点击事件处理
 */
internal class CommentUserClick(private val comment: CommentBean) : UnaryCallback {

    override fun invoke(arg: Any?) {
        // The cast throws if the top activity is not a BaseActivity.
        val context = ActivityStack.getTopActivity() as BaseActivity<*, *>
        com.bumptech.glide.e.l0(context, comment.userId ?: "")
    }

}
