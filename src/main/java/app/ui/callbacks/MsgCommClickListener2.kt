/*
 * Dispatches a click on a message-comment row by the clicked view's id, passed as p2. A tap on the
 * row root hands the sender's member id to com.bumptech.glide.e.l0. A tap on the follow button
 * follows directly through the activity's changeFollowState. Unfollowing instead goes through
 * com.bumptech.glide.d.M, together with the cancel strings and a callback that runs
 * MsgCommActionListener.
 */
package app.ui.callbacks

import android.view.View
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.ui.activity.MsgCommListActivity

/**
 * [MsgCommListActivity] 列表 item 的点击：进入主页、关注/取消关注
 */
class MsgCommClickListener2(private val activity: MsgCommListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        // The layout position is the row index passed on to the follow handlers, while p2 only
        // selects the branch.
        val p = p1.layoutPosition
        val item = p1.getModel<MsgCommBean>()
        when (p2) {
            R.id.itemRoot -> { //进入用户个人主页
                activity.apply {
                    com.bumptech.glide.e.l0(this, item.senderMemberId)
                }
            }
            R.id.btn_follow_back -> { //关注、取消关注
                activity.apply {
                    // A missing followDetail counts as not following, so the tap follows.
                    val isCancel = item.followDetail?.isFollowing() ?: false
                    val newFollowState = !isCancel
                    if (isCancel) { //已关注 为取消关注
                        // newFollowState is always false on this branch, so the callback passes 0
                        // to MsgCommActionListener with the item and position p.
                        com.bumptech.glide.d.M(this,
                            this.getString(R.string.cancel_follow),
                            com.bumptech.glide.g.z(R.string.confirm_cancel_follow),
                            com.bumptech.glide.g.z(R.string.confirm_cancel),
                            this.getString(R.string.cancel),
                            { view -> MsgCommActionListener(this, item, if (newFollowState) 1 else 0, p).invoke(view as View) },
                            368
                        )
                        return@apply
                    }
                    this.changeFollowState(item, newFollowState, p)
                }
            }
        }
    }
}
