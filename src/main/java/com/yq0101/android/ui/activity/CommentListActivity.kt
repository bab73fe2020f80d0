/*
 * Shows the comment list for a book, or for one chapter of it, and lets the user post a comment.
 * initData reads the ids from the intent and builds a CommentController bound to the refresh
 * layout, the list and the view model. It wires the refresh, load-more and adapter handlers, then
 * asks the controller for the first page, positioned at commentId. Chapter comments of entityType
 * "2" also get a rating header at position 0 and a chapter request whose result goes to
 * CommentListHandler. Because commentManager is assigned in initData, sendComment and every
 * handler that uses the controller depend on initData having run.
 */
package com.yq0101.android.ui.activity

import app.account.AccountManager
import android.os.Bundle
import app.ui.callbacks.CommentListAdapterSetup
import app.ui.callbacks.CommentListHandler
import com.bumptech.glide.f_2
import com.bumptech.glide.g
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.RatingBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityCommentListBinding
import com.yq0101.android.ui.popup.CommentPop
import app.comment.CommentController
import handlers.CommentLoadedCallback
import image.loadImage
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import recycler.RecyclerHelper

/**
 * 书籍评论
 */
class CommentListActivity : BaseActivity<ReqBaseViewModel, ActivityCommentListBinding>() {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Assigned only in initData; calling sendComment earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentManager: CommentController

    /**
     * Starts as the premium-comment string and is replaced by updateTitleText only when a chapter
     * index is present.
     */
    var pageTitle: String = g.z(R.string.all_book_premium_comment)
    val enabled: Boolean = true

    var entityId: String = ""
    var entityType: String = ""
    var chapterIndex: String? = ""
    var chapterId: String? = ""
    var chapterTitle: String = ""
    var commentId: String = ""

    fun sendComment(content: String) {
        // Always sends 0 and "" for the middle arguments and passes chapterId, which is "" for
        // whole-book comments.
        commentManager.sendComment(content, 0, "", chapterId)
    }

    /**
     * totalCount is always "0" and a null chapterIndex becomes "", so the header never holds a
     * null index.
     */
    fun buildRatingHeadBean(type: HeadType, ratingBean: RatingBean? = null): HeadBean {
        return HeadBean(
            headType = type,
            totalCount = "0",
            entityId = entityId,
            entityType = entityType,
            chapterIndex = chapterIndex ?: "",
            chapterTitle = chapterTitle,
            ratingBean = ratingBean
        )
    }

    override fun afterInitView() {
        // The "to comment" view gets the handler tagged 2.
        f_2.e(binding.tvToComment, CommentListHandler(this, 2))
    }

    override val toolbarTitle: String get() = pageTitle

    private fun updateTitleText(resId: Int) {
        // The field and the centre title view are updated together, so toolbarTitle keeps matching
        // what is shown.
        pageTitle = g.A(resId, chapterIndex ?: "", chapterTitle)
        centerTitleView.text = pageTitle
    }

    fun updateTitle() {
        // entityType "2" uses the video chapter format, and every other type uses the plain
        // chapter format.
        val resId = if (entityType == "2") R.string.chapter_video_index2 else R.string.chapter_index1
        updateTitleText(resId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the popup cache stored under this entity's id.
        CommentPop.clearCache(entityId)
    }

    override fun isImmersive(): Boolean = enabled

    /**
     * 初始化数据和视图
     */
    override fun initData(savedInstanceState: Bundle?) {
        entityId = intent.getStringExtra("entityId") ?: ""
        entityType = intent.getStringExtra("entityType") ?: ""
        // Though declared nullable, both chapter fields are set to non-null values here, with ""
        // when the extra is missing.
        chapterIndex = intent.getStringExtra("chapterIndex") ?: ""
        chapterId = intent.getStringExtra("chapterId") ?: ""
        chapterTitle = intent.getStringExtra("chapterTitle") ?: ""
        commentId = intent.getStringExtra("commentId") ?: ""
        // With an empty chapterIndex the title stays at the premium-comment string.
        if (!chapterIndex.isNullOrEmpty()) {
            updateTitle()
        }

        // 设置用户头像
        binding.ivAvatar.loadImage(
            AccountManager.getCurrentUser()?.avatar ?: "",
            R.drawable.def_head,
            R.drawable.def_head,
        )

        // Built before the refresh and list handlers are wired, so they can find it when they run.
        commentManager = CommentController(
            this,
            binding.refreshLayout,
            binding.rv,
            viewModel, entityId, entityType, chapterIndex ?: "", chapterId ?: ""
        )

        binding.refreshLayout.apply {
            val refreshHandler = CommentListHandler(this@CommentListActivity, 0)
            onRefresh { refreshHandler(this) }
            val loadMore = androidx.compose.runtime.snapshots.g(this@CommentListActivity, 15)
            with(com.bumptech.glide.d) { B { loadMore() } }
        }

        binding.rv.apply {
            RecyclerHelper.setupLinear(this)
            // The adapter setup gets two flags: entityType "5", and a missing chapter (chapterId
            // null or blank). It also gets commentId.
            val isTab5 = entityType == "5"
            val noChapter = chapterId.isNullOrBlank()
            val setup = CommentListAdapterSetup(CommentListHandler(this@CommentListActivity, 1), isTab5, noChapter, commentId, this@CommentListActivity)
            com.bumptech.glide.e.h0(this) { rv -> setup(this, rv) }
        }

        // The initial load is not a load-more and is positioned at commentId, which is "" when
        // none was passed.
        commentManager.loadReplies(onResult = CommentLoadedCallback(this, 4), locateId = commentId, loadMore = false)

        // 章节评论时在顶部加入评分头部
        if (entityType == "2" && !chapterId.isNullOrBlank() && !chapterIndex.isNullOrBlank()) {
            // The header is added at position 0 before the chapter request is made; for example,
            // entityType "2" with chapterId "" skips this whole block.
            com.bumptech.glide.e.F(binding.rv).addHeader(buildRatingHeadBean(HeadType.RATING), 0)
            val data = viewModel.getCreationChapter(entityId, chapterId ?: "")
            // Only a success handler (tag 5) is set, so a failed chapter request is not handled
            // here.
            val callback = CallbackHolder().apply {
                onSuccess = CommentListHandler(this@CommentListActivity, 5)
            }
            data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callback, 7)))
        }
    }
}
