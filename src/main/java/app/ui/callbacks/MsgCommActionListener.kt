/*
 * Holds one comment message, its mutual value and its row position, and when invoked either passes
 * them to the activity's toggleFollow or, after a follow change, stores the mutual value and asks
 * the recycler view to redraw that row with the message as payload.
 */
package app.ui.callbacks

import android.view.View
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.ui.activity.MsgCommListActivity

/**
 * 消息评论列表回调: 0 点击条目操作, 1 更新关注状态后刷新条目
 */
class MsgCommActionListener : (Any) -> Any {
    val activity: MsgCommListActivity
    val message: MsgCommBean
    val mutual: Int
    val position: Int
    /**
     * Set only by whichever constructor runs: the message-first one sets 1 and the activity-first
     * one sets 0.
     */
    val mode: Int

    constructor(message: MsgCommBean, mutual: Int, activity: MsgCommListActivity, position: Int) {
        this.mode = 1
        this.message = message
        this.mutual = mutual
        this.activity = activity
        this.position = position
    }

    constructor(activity: MsgCommListActivity, message: MsgCommBean, mutual: Int, position: Int) {
        this.mode = 0
        this.activity = activity
        this.message = message
        this.mutual = mutual
        this.position = position
    }

    override fun invoke(param: Any): Any {
        when (mode) {
            0 -> {
                val arg = param as View
                val defaultRequestCode = MsgCommListActivity.defaultRequestCode
                activity.toggleFollow(message, mutual, position)
            }

            else /*1*/ -> {
                val v = param as String
                val defaultRequestCode = MsgCommListActivity.defaultRequestCode

                // A null followDetail skips this write, but the row is still refreshed.
                message.followDetail?.isMutual = mutual
                com.bumptech.glide.e.F(activity.binding.recyclerView).notifyItemChanged(
                    position,
                    message
                )
            }
        }
        return Unit
    }
}
