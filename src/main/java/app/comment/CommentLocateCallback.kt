package app.comment

import app.callback.BinaryCallback
import app.lambdas.NoOpCallback
import functions.UnaryCallback
import com.yq0101.android.data.model.entity.CommentLocateBean

/**
 * 定位加载回调
 *
 * 作用：定位数据加载完成后，携带定位数据重新请求评论列表
 *
 * @param manager CommentController 实例
 * @param needDedupe 传给评论请求的第一个参数
 * @param callback 加载完成回调
 * @param locateId 定位目标评论 ID
 */
class CommentLocateCallback(
    private val manager: CommentController,
    private val needDedupe: Boolean,
    private val callback: BinaryCallback?,
    private val locateId: String?
) : UnaryCallback {

    override fun invoke(result: Any?) {
        // The result must be a CommentLocateBean. The list is re-requested from index 0 with the
        // current keyword, so that page is loaded with the locate data.
        val locateBean = result as CommentLocateBean
        val keyword = manager.keyword
        manager.requestComments(needDedupe, 0, keyword, callback ?: NoOpCallback(14), locateBean, locateId)
    }
}
