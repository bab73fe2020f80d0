/*
 * Sends clicks on comment list rows to the detail fragment, first by the type of item held in the
 * row and then by the id of the clicked view. Top-level comments and replies share the reply, like
 * and more-menu handling. They differ only in the code given to CommentUpdateTask (2 for comments,
 * 3 for replies). Only reply rows handle the unfold button. Rows holding neither type handle the
 * first-comment and sort controls. Every loader call goes through the nullable listLoader, so a
 * click before it is set does nothing.
 */
package app.comment.ui

import android.view.View
import android.widget.TextView
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.ui.fragment.ip.IpDetailFragment
import com.yq0101.android.ui.popup.CommentPop
import app.http.util.ActivityCallback
import app.ext.JsonUtils
import app.toast.ToastUtils
import app.ui.callbacks.CommentUpdateTask

/**
 * 评论列表项 Click 监听器
 * 根据点击的 viewType 和 view ID 分发到对应业务逻辑
 */
class CommentItemClickListener(
    private val fragment: IpDetailFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    
    /**
     * viewId is the id of the clicked child view; each branch reads holder.layoutPosition at click
     * time, so the position passed on is the row's current place in the layout.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val data = holder.d()
        
        if (data is CommentBean) {
            val position = holder.layoutPosition
            val comment = data
            
            when (viewId) {
                // Tapping the reply label or anywhere on the row root opens the same reply popup
                // for this comment.
                R.id.tv_reply, R.id.itemRoot -> {
                    fragment.listLoader?.showReplyPopup(position, comment)
                }
                R.id.tv_like_count -> {
                    fragment.listLoader?.likeComment(position, comment)
                }
                R.id.iv_more -> {
                    // Null userId or content become empty strings before reaching the menu; the
                    // row position goes in as t, and the update task carries code 2 for a
                    // top-level comment.
                    fragment.listLoader?.showMoreMenu(
                        dataId = comment.id,
                        userId = comment.userId ?: "",
                        t = position,
                        content = comment.content ?: "",
                        itemClickListener = CommentUpdateTask(fragment, comment, position, 2)
                    )
                }
                R.id.tvfirstComment -> {
                    fragment.showCommentPop()
                }
            }
        } else if (data is ReplyCommentBean) {
            ToastUtils.show("----------------${JsonUtils.toJson2(data)}")
            val position = holder.layoutPosition
            val reply = data
            
            when (viewId) {
                R.id.tv_reply, R.id.itemRoot -> {
                    fragment.listLoader?.showReplyPopup(position, reply)
                }
                R.id.tv_like_count -> {
                    fragment.listLoader?.likeComment(position, reply)
                }
                R.id.iv_more -> {
                    // The menu is the same as for comments, except that CommentUpdateTask is built
                    // with code 3 and the reply instead of a comment.
                    fragment.listLoader?.showMoreMenu(
                        dataId = reply.id,
                        userId = reply.userId ?: "",
                        t = position,
                        content = reply.content ?: "",
                        itemClickListener = CommentUpdateTask(fragment, reply, position, 3)
                    )
                }
                // Loading more replies is keyed on this reply and its row position, and no other
                // row type reacts to this id.
                R.id.tv_unfold_reply -> {
                    fragment.listLoader?.loadMoreReplies(reply, position)
                }
            }
        } else {
            val position = holder.layoutPosition
            if (viewId == R.id.tvfirstComment) {
                // The popup is opened directly rather than through listLoader, with null as its
                // second argument, the fragment's ipSeriesId, and ActivityCallback code 6.
                CommentPop(fragment.mActivity, null, fragment.ipSeriesId,
                    ActivityCallback(fragment, 6)).show()
            } else if (viewId == R.id.tvSort) {
                // The clicked id is looked up in the whole activity view tree. The non-null
                // assertion throws if no view has that id, and the cast throws if that view is not
                // a TextView.
                val view = fragment.mActivity.findViewById<View>(viewId)!!
                fragment.listLoader?.showFilterPop(view as TextView)
            }
        }
    }
}
