/*
 * Routes clicks on rows of the CommentAllBookTop3ListActivity top-three comment list to the
 * reader, the comment list or a comment entry point, choosing by the clicked view id and the row's
 * model type. Everything runs inside with(activity), so unqualified names such as entityId,
 * entityType and openCommentList resolve against the activity unless a HeadBean run block supplies
 * them first.
 */
package app.ui.callbacks

import com.drake.brv.BindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.ui.activity.CommentAllBookTop3ListActivity
import com.yq0101.android.ui.activity.ReadActitiy
import app.util.ToastUtils

class CommentTop3ClickListener(val activity: CommentAllBookTop3ListActivity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = holder.d<Any>()
        val position = holder.layoutPosition
        with(activity){
            when(viewId){
                R.id.root -> {
                    if (model is NovelResponse) { // 作品属性 男女频
                        // Only categoryFirstId 1, 2 or 3 opens the reader; any other value,
                        // including null, shows the men_will_upline text as a toast.
                        when(model.categoryFirstId){
                            1, 2, 3 -> ReadNovelLauncher.openReader(model) { }
                            else -> ToastUtils.show(com.bumptech.glide.g.z(R.string.men_will_upline))
                        }
                    }else{
                        // 跳转评论页
                        when(model){
                            is HeadBean -> {
                                // Inside run the HeadBean is the nearest receiver, so its chapter
                                // fields are passed; the else branch below uses the activity's own
                                // entityId and entityType.
                                model.run {
                                    openCommentList(entityId, entityType,chapterIndex, chapterId, chapterTitle)
                                }
                            }
                            else -> openCommentList(entityId, entityType)
                        }

                    }
                }
                // Both ids act only for HeadBean rows; a tap on any other model does nothing here.
                R.id.tvToComment, R.id.tvfirstComment -> {
                    // 我要评论和回复某一个用户
                    if (model is HeadBean) {
                        // 跳转到阅读器评论tab页
                        com.bumptech.glide.f_2.B(this@with, model.chapterId, CommentSubmitAction(activity, model, 1))
                    }
                }
                // Same routing as the root branch without the NovelResponse case, so a
                // NovelResponse row tapped here opens the activity-level comment list.
                R.id.tvLookAllComment, R.id.itemRoot ->{
                    // 跳转对应作品评论列表页
                    if (model is HeadBean) {
                        model.run {
                            openCommentList(entityId, entityType, chapterIndex, chapterId, chapterTitle)
                        }
                    }else{
                        openCommentList(entityId, entityType)

                    }
                }
            }
        }
    }
}
