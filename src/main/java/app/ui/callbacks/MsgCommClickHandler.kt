/*
 * Routes taps inside a message or comment row by the clicked view id, which arrives as p2. Avatar
 * and username taps pass the sender's member id to e.l0. The delete icon asks the activity to
 * confirm removing this position and message id. A tap on the row itself runs availability checks
 * in order: the first one that fails shows a toast. If all pass, the tap opens an IP detail
 * screen, a comment list or the reader. Any other view id does nothing.
 */
package app.ui.callbacks

import android.content.Intent
import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.IpDetailActivity
import com.yq0101.android.ui.activity.MsgCommListActivity
import util.ToastUtils

/**
 * 消息/评论项点击处理器
 */
class MsgCommClickHandler(
    private val activity: MsgCommListActivity
) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        val vh = (p1 as BindingAdapter.BindingViewHolder)
        val m = vh.d<MsgCommBean>()
        val viewId = (p2 as Int)
        // The position is read at tap time and passed with the id, so confirmDelete gets the row's
        // current place in the list.
        val position = vh.getLayoutPosition()

        when (viewId) {
            R.id.iv_avatar,
            R.id.tv_username ->
                com.bumptech.glide.e.l0(activity, m.senderMemberId)

            R.id.ivDel ->
                activity.confirmDelete(
                    position,
                    m.id
                )

            R.id.root -> {

                // A missing likeCollectDetail counts the same as an unavailable work; the toast
                // wording depends only on isIpSeries.
                if (m.likeCollectDetail == null || !((m.likeCollectDetail?.isCreationAndIpAvailable() == true))
                ) {
                    ToastUtils.showToast(
                        com.bumptech.glide.g.z(if (m.isIpSeries()) R.string.ip_the_work_has_been_taken_down else R.string.the_work_has_been_taken_down)
                    )
                } else if (m.isLike() && !((m.likeCollectDetail?.isCommentAvailable() == true))) {
                    // Reached only for like messages whose comment is no longer available; other
                    // kinds skip this check.
                    ToastUtils.showToast(com.bumptech.glide.g.z(R.string.comment_has_del))
                } else if (1 == (if (m.isLike()) (m.likeCollectDetail?.chapterIsDel) else null)) {
                    // chapterIsDel is read only for likes; for other messages the expression is
                    // null, never equal to 1, so this branch cannot fire.
                    ToastUtils.showToast(
                        com.bumptech.glide.g.z(if (m.isDrama()) R.string.deleted_video else R.string.deleted_chapter)
                    )
                } else {
                    // Because this comes last, every IP-series or normal open has already passed
                    // all three checks above.
                    if (m.isIpSeries()) {
                        // If ipSeriesId is null, the tap does nothing and no toast is shown.
                        m.likeCollectDetail?.ipSeriesId?.let {
                            val data = arrayOf(
                                "ipSeriesId" to it,
                                "toFrom" to -8888,
                                "commentId" to m.likeCollectDetail?.commentId
                            )
                            val intent = Intent(activity, IpDetailActivity::class.java)
                            // The three pairs are attached to the intent by g.K before the
                            // activity starts.
                            com.bumptech.glide.g.K(intent, *data)
                            activity.startActivity(intent)
                        }
                    } else {
                        // This tests the detail's isLike, not the message's own isLike used by the
                        // checks above.
                        if (m.likeCollectDetail?.isLike() == true) {
                            activity.openCommentList(
                                m.likeCollectDetail?.creationId ?: "",
                                "${m.entityType}",
                                m.likeCollectDetail?.chapterIndex ?: "",
                                m.likeCollectDetail?.chapterId ?: "",
                                m.likeCollectDetail?.chapterTitle ?: "",
                                m.likeCollectDetail?.commentId ?: ""
                            )
                        } else {
                            // The reader gets a NovelResponse with only contentId and
                            // categoryFirstId; a missing creationId becomes an empty string.
                            ReadNovelLauncher.openReader(
                                NovelResponse(
                                    contentId = m.likeCollectDetail?.creationId ?: "",
                                    categoryFirstId = m.entityType
                                ),
                                { r -> androidx.savedstate.serialization.a_2(27).invoke(r) ?: Unit }
                            )
                        }
                    }
                }
            }
        }
        return Unit
    }
}
