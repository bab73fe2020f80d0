/*
 * Submits a comment in two stages that share the same activity and HeadBean. Any kind other than 0
 * takes p1 as the comment text and calls commentAdd with the bean's entity and chapter fields. It
 * then observes the result through a LiveDataObserver. That observer's holder gets a new kind-0
 * instance as its onSuccess callback, and this instance reloads the list, reports the chapter to
 * ToastUtils.onCommentAdded and shows a success toast.
 */
package app.ui.callbacks

import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import util.ToastUtils

/**
 * 提交按钮处理器
 */
class CommentSubmitAction(
    private val activity: CommentAllBookTop3ListActivity,
    private val data: Any,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                activity.loadData()
                ToastUtils.onCommentAdded(((data as HeadBean)).chapterId)
                ToastUtils.showToast(com.bumptech.glide.g.z(R.string.comment_success))
            }
            else -> {
                // p1 is cast to String without a check, so a null or non-string argument throws
                // here.
                val content = (p1 as String)
                (activity.viewModel as ReqBaseViewModel).commentAdd(
                    (data as HeadBean).entityId,
                    ((data)).entityType, content, ((data)).chapterIndex,
                    ((data)).chapterId, ""
                ).observe(activity, LiveDataObserver(
                    0,
                    androidx.compose.runtime.composer.gapbuffer.a_2(
                        CallbackHolder().apply {
                            // The kind-0 instance is the success path, so the reload and toast
                            // happen only after commentAdd reports success.
                            onSuccess = CommentSubmitAction(activity, data, 0)
                        },
                        7
                    )
                ))
            }
        }
        return Unit
    }
}
