/*
 * On tap, casts the captured comment to ReplyCommentBean and passes its userId, or an empty string
 * when null, together with the top BaseActivity to e.l0; either cast throws on a wrong type.
 */
package app.ui.callbacks

import android.view.View
import app.ext.ActivityStack
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.ReplyCommentBean

/** Handles a tap on the reply author. */
class ReplyAuthorTapHandler(private val replyComment: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any { val view = p1 as View
        val activity = ActivityStack.getTopActivity() as BaseActivity<*, *>
        com.bumptech.glide.e.l0(activity, (replyComment as ReplyCommentBean).userId.orEmpty())
        return Unit

        }
}
