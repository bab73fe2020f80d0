package com.yq0101.android.data.vm

import android.animation.AnimatorListenerAdapter
import android.animation.Animator
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.reader.ui.SwipeAnimatorListener
import com.bumptech.glide.Glide
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.CommResponse
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.NovelResponse
import com.yq0101.android.data.repository.request.NovelRepository
import com.yq0101.android.databinding.ReadCoverLatoutBinding
import com.yq0101.android.ireader.model.bean.BookChapterBean
import com.yq0101.android.ui.widget.SwipeInterceptLayout
import com.yq0101.yqmvvm.core.data.requestInViewModel
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * View model of the reader screens (text, comic and video): the book being read, the chapter
 * and comment requests, read progress / read time reports, following the author, and the
 * book cover layer shown over the first page (show, bind, swipe away, close).
 */
open class ReadViewModel : ReqBaseViewModel() {

    /** The book being read. */
    val bookData = MutableLiveData<NovelResponse>()

    /** True while the cover's exit animation runs. */
    var isAnimating = false

    /**
     * Held between showCover/bindCover and the dismissal; dropped in onCleared.
     */
    private var cover: ReadCoverLatoutBinding? = null

    /** Called once the cover has been dismissed (by swipe, "go read" or [closeCover]). */
    private var coverDismissedCallback: Any? = null

    /** Chapter id whose read state was last reported, cleared when another chapter opens. */
    private var reportedChapterId: String? = null

    // ─── Book and chapters ────────────────────────────────────────────────────────────────

    /** Loads the book detail (with its chapter list) of [contentId]; [type] is its kind (e.g. "COMIC"). */
    fun getBookDetail(contentId: String, type: String) = requestInViewModel<NovelResponse>(this, action = {
        NovelRepository.getNovelDetail(contentId).await().also {
            // An empty contentId is filled with the requested id before observers of bookData see
            // the book.
            if (it.contentId.isEmpty()) it.contentId = contentId
            // postValue, so the book can be published from any thread the request runs on.
            bookData.postValue(it)
        }
    })

    /** Chapter list of the work [contentId] of kind [type] (e.g. "DRAMA"). */
    fun getChapterList(contentId: String, type: String) = requestInViewModel(this, action = {
        RxHttp.get("creation/chapter/list")
            .add("creationId", contentId)
            .add("type", type)
            .toAwaitResponse<List<BookChapterBean>>()
            .await()
    })

    /** Full detail (with the playable video) of the video chapter [chapterId]. */
    fun chapterDetailsVideos(chapterId: String) = requestInViewModel(this, action = {
        RxHttp.get("creationVideo/chapter/getVideoById")
            .add("chapterId", chapterId)
            .toAwaitResponse<List<BookChapterBean>>()
            .await()
    })

    // ─── Comments ─────────────────────────────────────────────────────────────────────────

    /** Comment count / rating data of the chapter [chapterId] of [contentId]. */
    fun getChapterComments(contentId: String, chapterId: String) = requestInViewModel(this, action = {
        getChapterRating(contentId, chapterId)
    })

    /** First comments of the chapter [chapterId], grouped as the comic comment page shows them. */
    fun getCommentList(contentId: String, entityType: String, entityId: String, chapterId: String) =
        requestInViewModel(this, action = {
            val page = com.yq0101.android.data.vm.commentList(
                entityId = entityId.ifEmpty { contentId },
                entityType = entityType,
                chapterIndex = chapterId,
                chapterId = chapterId,
                pageSize = pageSize,
            )
            ChapterCommentResponse(
                listOf(ChapterCommentGroup(chapterId, ChapterComments(page.pageData, page.replyCount.toLong())))
            )
        })

    /** Forgets the chapter whose read state was reported, so the next chapter is reported again. */
    fun clearReadState() {
        reportedChapterId = null
    }

    // ─── Reports ──────────────────────────────────────────────────────────────────────────

    /** Saves [chapterId] as the last read chapter of [contentId]. */
    fun uploadReadProgress(contentId: String, chapterId: String) = requestInViewModel(this, action = {
        NovelRepository.novelReadChapterUpdata(contentId, chapterId).await()
    })

    /** Reports [timeConsuming] ms of reading in the chapter [chapterId] during session [sessionId]. */
    fun reportChapterReadTime(contentId: String, chapterId: String, sessionId: String, timeConsuming: Long) =
        requestInViewModel(this, action = {
            RxHttp.postForm("creation/chapter/view")
                .add("creationId", contentId)
                .add("chapterId", chapterId)
                .add("sessionId", sessionId)
                .add("duration", timeConsuming)
                .toAwaitResponse<String>()
                .await()
        })

    /** Reports that the chapter [chapterId] was opened (once per chapter until [clearReadState]). */
    fun reportChapterRead(contentId: String, entityType: String, chapterId: String) =
        requestInViewModel(this, action = {
            if (reportedChapterId == chapterId) {
                ""
            } else {
                // reportedChapterId is set only after the request succeeds, so a failed report is
                // sent again on the next call. A repeat call for the same chapter returns "" with
                // no request.
                RxHttp.postForm("creation/chapter/read")
                    .add("creationId", contentId)
                    .add("entityType", entityType)
                    .add("chapterId", chapterId)
                    .toAwaitResponse<String>()
                    .await()
                    .also { reportedChapterId = chapterId }
            }
        })

    // ─── Author follow ────────────────────────────────────────────────────────────────────

    /** Whether the current user follows [authorId]; the book's isFollow is updated with it. */
    fun getFollowStatus(authorId: String) = requestInViewModel(this, action = {
        followRelation(authorId).also { bookData.value?.isFollow = it.isFollowed }
    })

    /**
     * Follows ([type] 1) or unfollows ([type] 0) [authorId] from the reader ([operateType]);
     * the book's isFollow follows the result.
     */
    fun changeFollow(authorId: String, type: Int, operateType: Int, contentId: String?) =
        requestInViewModel(this, action = {
            val result: Any? = if (type == 1) {
                // isFollow changes only after either request returns; a failure throws first and
                // leaves it as it was. A null body is returned as "".
                RxHttp.postForm("member/follow/follow")
                    .add("followedMemberId", authorId)
                    .add("operateType", operateType)
                    .add("entityId", contentId.orEmpty())
                    .toAwaitResponse<Any>()
                    .await()
            } else {
                RxHttp.postForm("member/follow/cancel")
                    .add("followedMemberId", authorId)
                    .add("followState", 2)
                    .add("operateType", operateType)
                    .toAwaitResponse<Any>()
                    .await()
            }
            bookData.value?.isFollow = type == 1
            result ?: ""
        })

    // ─── Cover ────────────────────────────────────────────────────────────────────────────

    /** The cover layout bound by showCover / bindCover. */
    fun coverBinding(): ReadCoverLatoutBinding =
        cover ?: throw IllegalStateException("cover not bound")

    /** Shows the cover layer of the comic reader. */
    fun showCover(binding: ReadCoverLatoutBinding) {
        cover = binding
        // Undoes the -width translation and zero alpha that dismissCover leaves, so a swiped-away
        // cover comes back in place.
        binding.root.translationX = 0f
        binding.root.alpha = 1f
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Binds the book of [novelData] to the cover and shows it when [show]; [onDismissed] runs
     * once the cover goes away (Function0/Function1/Runnable).
     */
    fun showCover(
        binding: ReadCoverLatoutBinding,
        show: Boolean,
        novelData: MutableLiveData<NovelResponse>,
        onDismissed: Any?,
    ) = bindCover(binding, show, novelData, onDismissed)

    /** Binds [novelData]'s book to the cover and shows it when [show]. */
    fun bindCover(
        binding: ReadCoverLatoutBinding,
        show: Boolean,
        novelData: MutableLiveData<NovelResponse>,
        onDismissed: Any?,
    ) {
        cover = binding
        coverDismissedCallback = onDismissed
        // The callback is stored before the views are filled, so a dismissal started from here
        // still finds it.
        bindCover(binding, novelData.value)
        binding.tvGoRead.setOnClickListener { dismissCover() }
        // Hidden at once when not shown. The callback then runs right away with no value, but it
        // stays stored for a later dismissal.
        if (show) showCover(binding) else binding.root.visibility = View.GONE
        if (!show) runCallback(onDismissed)
    }

    /** Fills the cover views with [novel] (title, author, description, cover image). */
    fun bindCover(binding: ReadCoverLatoutBinding, novel: NovelResponse?) {
        cover = binding
        // The binding is still recorded when there is no book; the views keep their old text.
        novel ?: return
        binding.tvTitle.text = novel.title.orEmpty()
        binding.tvNovelAuthor.text = novel.authorName.orEmpty()
        val coverUrl = novel.coverImgUrl
        // With no cover url both images keep what they showed before.
        if (!coverUrl.isNullOrEmpty()) {
            Glide.with(binding.ivCover).load(coverUrl).into(binding.ivCover)
            Glide.with(binding.ivCoverBg).load(coverUrl).into(binding.ivCoverBg)
        }
    }

    /** Swipes the cover away to the left, then reports the dismissal. */
    fun dismissCover() {
        val binding = cover ?: return
        // Ignores a second dismissal while one animates and a cover that is not showing. In both
        // cases a stored callback waits for a later dismissal.
        if (isAnimating || binding.root.visibility != View.VISIBLE) return
        isAnimating = true
        // The cover root must be a SwipeInterceptLayout, or this cast throws.
        val layout = binding.root as SwipeInterceptLayout
        // The cover slides by its own width, e.g. 1080 px wide → translationX -1080 while fading
        // out, in 250 ms.
        layout.animate()
            .translationX(-layout.width.toFloat())
            .alpha(0f)
            .setDuration(250L)
            .setListener(object : AnimatorListenerAdapter() {
                private val reset = SwipeAnimatorListener(this@ReadViewModel, layout)
                override fun onAnimationEnd(animation: Animator) {
                    // The swipe listener's end handling runs before the dismissal callback.
                    reset.onAnimationEnd(animation)
                    onCoverDismissed()
                }
            })
            .start()
    }

    /**
     * Closes the cover ([animate] swipes it away, otherwise it is hidden at once) and then runs
     * [callback] with the book of [novelData].
     */
    fun closeCover(
        binding: ReadCoverLatoutBinding,
        animate: Boolean,
        novelData: MutableLiveData<NovelResponse>,
        callback: Any?,
    ) {
        cover = binding
        // Drops a callback left from an earlier bind, so only [callback] can run.
        coverDismissedCallback = null
        if (animate) {
            // The animated path runs the callback with bookData's book, not novelData's.
            coverDismissedCallback = callback
            dismissCover()
        } else {
            binding.root.visibility = View.GONE
            runCallback(callback, novelData.value)
        }
    }

    /** Shows the cover layer again (the intro entry of the chapter list), reset to its resting place. */
    fun resetCover(binding: ReadCoverLatoutBinding) {
        // Cleared before cancelling, so the next dismissCover is not blocked by a swipe that never
        // finished.
        isAnimating = false
        binding.root.animate().cancel()
        showCover(binding)
    }

    /**
     * Leaves the cover for the book's pages: a showing cover is swiped away, which runs its
     * dismissal callback; without a showing cover nothing changes.
     */
    fun reloadNovel() {
        val binding = cover ?: return
        if (binding.root.visibility == View.VISIBLE) dismissCover()
    }

    /** The cover has gone: runs the pending dismissal callback once. */
    fun onCoverDismissed() {
        // Read and cleared before running, so the callback runs once even if it starts another
        // dismissal.
        val callback = coverDismissedCallback
        coverDismissedCallback = null
        runCallback(callback, bookData.value)
    }

    /**
     * A one-argument function gets [value] whatever its declared parameter type. null or any other
     * type runs nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runCallback(callback: Any?, value: Any? = null) {
        when (callback) {
            is Runnable -> callback.run()
            is Function0<*> -> callback.invoke()
            is Function1<*, *> -> (callback as (Any?) -> Any?).invoke(value)
        }
    }

    /**
     * Drops the cover views and the callback with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        cover = null
        coverDismissedCallback = null
    }
}

/** Comments of one chapter as the comic comment page reads them: `data[0].comments.items`. */
data class ChapterCommentResponse(val data: List<ChapterCommentGroup> = emptyList())

/** The comments of the chapter [chapterId]. */
data class ChapterCommentGroup(val chapterId: String? = "", val comments: ChapterComments? = null)

/** A page of chapter comments and how many there are in all. */
data class ChapterComments(val items: List<CommentBean> = emptyList(), val totalCount: Long? = 0)
