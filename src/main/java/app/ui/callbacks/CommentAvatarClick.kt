/*
 * On an avatar click, takes the topmost activity from ActivityStack and passes it with the comment
 * author's userId, or with an empty string when that id is null.
 */
package app.ui.callbacks

import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import functions.UnaryCallback
import app.ext.ActivityStack

/**
 * 评论头像点击事件处理
 */
internal class CommentAvatarClick(private val comment: CommentBean) : UnaryCallback {

    override fun invoke(arg: Any?) {
        // The top activity must be a BaseActivity, otherwise this cast throws.
        val context = ActivityStack.getTopActivity() as BaseActivity<*, *>
        com.bumptech.glide.e.l0(context, comment.userId ?: "")
    }

}
