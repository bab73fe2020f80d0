/*
 * Runs first for a load-more-replies request. It receives the request's CallbackHolder and sets a
 * ReplyLoadCallback as its success handler, passing the same comment, reply, position and adapter.
 * It also sets a second action built by d from the position, the controller, the reply and the
 * adapter.
 */
package app.comment

import androidx.navigation.serialization.d
import functions.UnaryCallback
import com.drake.brv.BindingAdapter
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import app.ui.observe.CallbackHolder

/**
 * 回复加载配置
 *
 * 作用：为加载更多回复的请求配置成功与失败回调
 *
 * @param comment 父评论对象
 * @param reply 当前回复项（点击"加载更多"的回复行）
 * @param position 当前回复在 adapter 中的绝对位置
 * @param replyIndex 回复索引
 * @param adapter RecyclerView的Adapter
 */
class ReplyLoadSetup(
    private val comment: CommentBean,
    private val manager: CommentController,
    private val reply: ReplyCommentBean,
    private val position: Int,
    private val replyIndex: Int,
    private val adapter: BindingAdapter
) : UnaryCallback {

    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val ctlHolder = result as CallbackHolder<Any?>
        ctlHolder.onSuccess = ReplyLoadCallback(comment, manager, reply, position, replyIndex, adapter)
        ctlHolder.cb2ActionFunc = d(position, 2, manager, reply, adapter)
    }

}
