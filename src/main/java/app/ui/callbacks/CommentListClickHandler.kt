/*
 * Routes clicks in the comment list by the type of the clicked row's item and by the clicked view
 * id. CommentBean and ReplyCommentBean rows share reply, like and more-menu handling through
 * activity.commentManager, each passing the row's layoutPosition; only replies can unfold further
 * replies. Items of any other type are treated as header rows, whose first-comment, modify and
 * sort buttons act on the activity directly.
 */
package app.ui.callbacks

import android.view.View
import android.widget.TextView
import app.http.util.ActivityCallback
import app.ext.JsonUtils
import app.callback.BinaryCallback
import app.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.popup.CommentPop

class CommentListClickHandler(val activity: CommentListActivity) : BinaryCallback {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val viewHolder = p1 as BindingAdapter.BindingViewHolder
        val viewId = (p2 as Number).toInt()
        val item = viewHolder.d()
        if (item is CommentBean) {
            val pos = viewHolder.layoutPosition
            val bean = item
            // Tapping the reply label and tapping anywhere on the row root both open the reply
            // popup.
            if (viewId == R.id.tv_reply || viewId == R.id.itemRoot) {
                activity.commentManager.showReplyPopup(pos, bean)
            } else if (viewId == R.id.tv_like_count) {
                activity.commentManager.likeComment(pos, bean)
            } else if (viewId == R.id.iv_more) {
                // Null userId and content are passed as empty strings. The CommentUpdateTask here
                // gets the activity and 0, while the reply branch gives it commentManager and 1.
                activity.commentManager.showMoreMenu(dataId = bean.id, userId = bean.userId ?: "", t = pos, content = bean.content ?: "", itemClickListener = CommentUpdateTask(activity, bean, pos, 0))
            }
        } else if (item is ReplyCommentBean) {
            ToastUtils.log("----------------" + JsonUtils.toJson2(item))
            val pos = viewHolder.layoutPosition
            val bean = item
            if (viewId == R.id.tv_reply || viewId == R.id.itemRoot) {
                activity.commentManager.showReplyPopup(pos, bean)
            } else if (viewId == R.id.tv_like_count) {
                activity.commentManager.likeComment(pos, bean)
            } else if (viewId == R.id.iv_more) {
                activity.commentManager.showMoreMenu(dataId = bean.id, userId = bean.userId ?: "", t = pos, content = bean.content ?: "", itemClickListener = CommentUpdateTask(activity.commentManager, bean, pos, 1))
            } else if (viewId == R.id.tv_unfold_reply) {
                activity.commentManager.loadMoreReplies(bean, pos)
            }
        } else {
            viewHolder.layoutPosition
            if (viewId == R.id.tvfirstComment) {
                CommentPop(activity, null, activity.entityId, ActivityCallback(activity, 2)).show()
            } else if (viewId == R.id.tv_modify) {
                // Only a HeadBean reacts to the modify button. Its rating is marked not submitted
                // with myRating 0, and a new rating HeadBean built from that same object is passed
                // with 0 and 4 to BindingAdapter.b.
                if (item is HeadBean) {
                    val data = item
                    val ratingBean = data.ratingBean
                    ratingBean?.ratingSubmitted = false
                    ratingBean?.myRating = 0
                    BindingAdapter.r(com.bumptech.glide.e.F(activity.binding.rv))
                    BindingAdapter.b(com.bumptech.glide.e.F(activity.binding.rv), activity.buildRatingHeadBean(HeadType.RATING, ratingBean), 0, 4)
                }
            } else if (viewId == R.id.tvSort) {
                // The !! and the cast require the activity layout to contain a TextView with this
                // id; otherwise the click throws.
                val v = activity.findViewById<View>(viewId)!! as TextView
                activity.commentManager.showFilterPop(v)
            }
        }
        return Unit
    }
}
