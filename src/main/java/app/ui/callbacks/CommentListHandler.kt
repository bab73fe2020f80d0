/*
 * Handles the comment list screen's refresh, rating, comment entry and chapter reload, with the
 * action number picking the branch. Choosing a rating requests the chapter status with action 4 as
 * the success handler. Action 4 then requests the chapter with the default branch as success,
 * which refreshes the title and the header. Writing a comment opens CommentPop, and its text comes
 * back through action 3.
 */
package app.ui.callbacks

import android.view.View
import app.comment.CommentController
import com.yq0101.android.app.event.EventMessage
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityCommentListBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.activity.CommentListActivity
import com.yq0101.android.ui.popup.CommentPop
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus

/**
 * Callbacks of [CommentListActivity]; [action] selects which one runs.
 */
class CommentListHandler(
    @JvmField val activity: CommentListActivity,
    @JvmField val action: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (action) {
            // pull to refresh
            0 -> {
                val layout = p as PageRefreshLayout
                // A refresh reloads replies with no locate id and not as a load-more.
                activity.commentManager.loadReplies(locateId = null, loadMore = false)
            }
            // rating chosen
            1 -> {
                val floorCount = p as Int
                val viewModel = activity.getViewModel() as ReqBaseViewModel
                // A null chapterId is sent as an empty string, the same fallback action 4 uses.
                val mutLiveData = viewModel.getChapterStatus(floorCount, activity.entityId, activity.chapterId ?: "")
                val callbacks = CallbackHolder()
                callbacks.onSuccess = CommentListHandler(activity, 4)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
            }
            // write comment click
            2 -> {
                val v = p as View
                CommentPop(activity, null, activity.entityId, CommentListHandler(activity, 3)).show()
            }
            // comment text entered
            3 -> {
                val newText = p as String
                // Empty text is dropped without a request, but text made only of spaces is not
                // empty and is still sent.
                if (newText.isNotEmpty()) {
                    activity.sendComment(newText)
                }
            }
            // rating saved: reload the chapter and notify listeners
            4 -> {
                val status = p as String?
                val viewModel = activity.getViewModel() as ReqBaseViewModel
                val mutLiveData = viewModel.getCreationChapter(activity.entityId, activity.chapterId ?: "")
                val callbacks = CallbackHolder()
                callbacks.onSuccess = CommentListHandler(activity, 5)
                mutLiveData.observe(
                    activity,
                    LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callbacks, 7))
                )
                // The REF_RATING event is posted as soon as the reload is registered, before the
                // chapter data arrives.
                EventBus.post(EventMessage(EventAction.REF_RATING))
            }
            // chapter loaded: set the title and replace the rating header
            else -> {
                val data = p as BookChapterBean?
                if (data != null) {
                    // The title is set only while it is still empty; a null chapter title stores
                    // an empty string, so the next load tries again.
                    if (activity.chapterTitle.isEmpty()) {
                        activity.chapterTitle = data.chapterTitle ?: ""
                        activity.updateTitle()
                    }
                    BindingAdapter.r(
                        com.bumptech.glide.e.F((activity.getBinding() as ActivityCommentListBinding).rv)
                    )
                    BindingAdapter.b(
                        com.bumptech.glide.e.F((activity.getBinding() as ActivityCommentListBinding).rv),
                        activity.buildRatingHeadBean(HeadType.RATING, data.ratingData),
                        0,
                        4
                    )
                }
            }
        }
        return Unit
    }
}
