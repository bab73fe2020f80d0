/*
 * Runs the steps of posting a chapter comment as one callable object, and its type field chooses
 * the branch. The three-argument constructor builds mode 1. Mode 1 sends the entered text through
 * the view model's commentAdd and observes the result with a CallbackHolder. That holder's success
 * callback is a new handler in mode 0, which reloads the chapter's comments and shows a success
 * message. Any other mode passes an Intent to the function held in payload, then removes the
 * GhostFragment in target from the FragmentManager in host. The fields are untyped, so each mode
 * depends on its creator storing the matching types.
 */
package app.comment.ui2

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.vm.ReadMangaViewModel
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.ireader.widget.manga.MangaCommentPage
import com.yq0101.android.ui.fragment.read.ReadMangaFragment
import com.yq0101.yqmvvm.ext.util.intent.GhostFragment
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import toast.ToastUtils

// type 0: comment was posted, 1: post the entered comment, else: deliver a GhostFragment result
class CommentSubmitHandler : (Any?) -> Any? {
    /**
     * Set once by a constructor and read only by invoke to choose the branch.
     */
    @JvmField val type: Int
    @JvmField val host: Any?
    @JvmField val payload: Any?
    @JvmField val target: Any?

    constructor(fragment: ReadMangaFragment, payload: Any?, page: MangaCommentPage) {
        // Fixes this handler to mode 1: the fragment goes in host, the page in target, and a
        // HeadBean goes in payload for both mode 1 and the mode 0 step that follows.
        type = 1
        host = fragment
        this.payload = payload
        target = page
    }

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val content = p1 as String?
                val chapterPos = (target as MangaCommentPage).chapterPos
                val bean = payload as HeadBean
                val chapterIndex = bean.chapterIndex
                val chapterId = bean.chapterId
                val chapterTitle = bean.chapterTitle
                (host as ReadMangaFragment).loadChapterComments(chapterPos, chapterIndex, chapterId, chapterTitle, false)
                ToastUtils.onCommentPosted(bean.chapterId)
                ToastUtils.showMessage(com.bumptech.glide.g.z(R.string.comment_success))
            }
            1 -> {
                val content = p1 as String
                val fragment = host as ReadMangaFragment
                val model: ReqBaseViewModel = fragment.viewModel as ReadMangaViewModel
                val bean = payload as HeadBean
                val entityId = bean.entityId
                val entityType = bean.entityType
                val chapterId = bean.chapterId
                val data = model.commentAdd(entityId, entityType, content, bean.chapterIndex, chapterId, "")
                val holder = CallbackHolder()
                // The arguments follow the four-argument constructor's order (host, target, type,
                // payload), so the chained handler keeps the same fragment, page and bean but runs
                // mode 0.
                holder.onSuccess = CommentSubmitHandler(fragment, target as MangaCommentPage, 0, payload)
                val wrapped = androidx.compose.runtime.composer.gapbuffer.a_2(holder, 7)
                data.observe(fragment, LiveDataObserver(0, wrapped))
            }
            else -> {
                // Forwards the Intent, then removes the GhostFragment with
                // commitAllowingStateLoss, which goes ahead even if the manager has already saved
                // its state.
                val intent = p1 as Intent?
                (payload as (Any?) -> Any?).invoke(intent)
                (host as FragmentManager).beginTransaction().remove(target as GhostFragment).commitAllowingStateLoss()
            }
        }
        return Unit
    }

    constructor(host: Any?, target: Any?, type: Int, payload: Any?) {
        this.type = type
        this.host = host
        this.target = target
        this.payload = payload
    }
}
