/*
 * Handles taps on a comment-notification row in MsgCommListActivity: avatar and name, the row
 * body, like, reply and delete. Before dispatching, it derives ids from the row's MsgCommBean and
 * builds a CommentController over the activity's refresh layout, recycler view and view model. The
 * like and reply branches use that controller with the tapped position. A body tap checks the
 * work, then the comment, then the chapter, and shows a toast at the first one that is
 * unavailable. Only a fully available comment navigates: to IpDetailActivity for IP works, or to
 * the activity's comment list otherwise.
 */
package app.ui.callbacks

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.MsgCommListActivity
import app.comment.CommentController
import app.ui.observe.observeResult
import app.util.ToastUtils

/**
 * 帖子评论和评论的回复 点击
 */
class MsgCommClickListener(val activity: MsgCommListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewClickId: Int) {
        val bean = holder.d<MsgCommBean>()
        val position = holder.layoutPosition
        // IP-series rows use ipSeriesId and others use creationId; with no commentDetail the value
        // is null, and toString turns it into the text "null".
        val ipSeriesId = if(bean.isIpSeries()) bean.commentDetail?.ipSeriesId else bean.commentDetail?.creationId
        val primaryCreationId = ipSeriesId.toString()
        // Despite its name, chapterId carries chapterIndex as text.
        val chapterId = (bean.commentDetail?.chapterIndex).toString()
        val entityType = bean.entityType.toString()
        val viewModel: ReqBaseViewModel = activity.viewModel
        val commentController = CommentController(activity, activity.binding.refresh, activity.binding.recyclerView, viewModel, primaryCreationId, entityType, chapterId)
        when (viewClickId) {
            R.id.ivAvatar, R.id.tvUserName -> {
                com.bumptech.glide.e.l0(activity, bean.senderMemberId)
            }
            R.id.root -> {
                // 帖子被删除
                if (bean.commentDetail==null || !bean.commentDetail!!.isCreationAndIpAvailable()) {
                    ToastUtils.show(com.bumptech.glide.g.z(if (bean.isIpSeries()) R.string.ip_the_work_has_been_taken_down else R.string.the_work_has_been_taken_down))
                } else { // 评论删除
                    if (!bean.commentDetail!!.isCommentAvailable()) {
                        ToastUtils.show(com.bumptech.glide.g.z(R.string.comment_has_del))
                        return
                    } else bean.commentDetail?.chapterIsDel.takeIf { it==1 }?.let { // 章节删除
                        ToastUtils.show(com.bumptech.glide.g.z(if(bean.isDrama()) R.string.deleted_video else R.string.deleted_chapter))
                    }?:  if (bean.commentDetail?.isIpSeries==true) { // ip作品
                        bean.commentDetail?.ipSeriesId?.let {
                            val intent = Intent(activity, IpDetailActivity::class.java)
                            com.bumptech.glide.g.K(intent,
                                "ipSeriesId" to it,
                                "toFrom" to -8888,
                                "commentId" to bean.commentDetail!!.commentId)
                            activity.startActivity(intent)
                        }
                    } else { // 一般作品
                        // Missing creation, chapter and comment fields are passed as empty
                        // strings.
                        activity.openCommentList(bean.commentDetail?.creationId ?: "",bean.entityType.toString(),bean.commentDetail?.chapterIndex?:"",bean.commentDetail?.chapterId?:"",bean.commentDetail?.chapterTitle?:"",bean.commentDetail?.commentId ?: "")
                    }
                }
            }
            R.id.ivLike -> {
                bean.commentDetail?.let { detail ->
                    viewModel.likeComment(detail.commentId).observeResult(activity) {
                        // The like state changes locally only after the request succeeds, using
                        // the position captured when the tap happened.
                        onSuccess = { commentController.toggleLike(position, detail) }
                    }
                }
            }
            R.id.tvReply ->commentController.showReplyPopup(position, bean)
            // Deletion is keyed by the message's own id, not by commentDetail.commentId.
            R.id.ivDel ->  activity.confirmDelete(position, bean.id)
        }
    }
}
