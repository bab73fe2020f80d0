/*
 * Shows a two-column staggered list of the top comments for one entity, with pull-to-refresh and
 * load-more. onCreate reads entityType from the intent before calling super, so the theme choice
 * is made in time. initData then reads the remaining extras, sets up the list and refresh layout,
 * and calls loadData, which observes a three-item comment request. Success and error results go to
 * CommentTop3Callback or PageLoadCallback objects that hold this activity. Through that reference
 * they reach entityId, entityType, creationStatus and buildHeadBean, so those fields must be
 * filled before any result arrives.
 */
package com.yq0101.android.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.CommentTop3Callback
import callbacks.EventFilterFlow
import app.ui.callbacks.PageLoadCallback
import app.ui.callbacks.RecyclerSetup
import com.bumptech.glide.e
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.vm.FollowOrNovelListRequest
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.databinding.ActivityCommentTop3ListBinding
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.requestInViewModel
import com.yq0101.yqmvvm.widget.StaggeredSpacingItemDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ext.AppLogger
import app.ui.observe.CallbackHolder
import app.ui.observe.EventCollector
import app.ui.observe.LiveDataObserver
import recycler.RecyclerHelper

class CommentAllBookTop3ListActivity : BaseActivity<ReqBaseViewModel, ActivityCommentTop3ListBinding>() {

    fun supportTranslucent(): Boolean = true
    /**
     * pageTitle is a fixed empty val, so the visible title comes from setCenterTitle in initData,
     * not from this getter.
     */
    override val toolbarTitle: String get() = pageTitle

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Comes from the "creationStatus" extra (default 0) and is copied into every HeadBean built by
     * buildHeadBean.
     */
    var creationStatus: Int = 0
    val pageTitle: String = ""
    val enabled: Boolean = true
    /**
     * Both ids stay "" until initData reads them, and they become "" again if the extra is
     * missing; "1" in entityType marks the comic case used by onCreate and finish.
     */
    var entityId: String = ""
    var entityType: String = ""
    val items = ArrayList<Any>()
    var data: List<Any?> = emptyList()
    val pendingItems = ArrayList<Any>()
    var cursor: String = "0"

    /**
     * 加载数据
     */
    fun loadData() {
        // Only three comments are requested (pageSize = 3); the result is observed with this
        // activity as lifecycle owner, so delivery stops once the activity is destroyed.
        val data = viewModel.listComments(entityId, entityType, pageSize = 3)
        // Success and error handlers share one CallbackHolder; each gets the activity plus a
        // distinct integer, 2 for success and 3 for error.
        val callback = CallbackHolder().apply {
            onSuccess = CommentTop3Callback(this@CommentAllBookTop3ListActivity, 2)
            onError = CommentTop3Callback(this@CommentAllBookTop3ListActivity, 3)
        }
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callback, 7)))
    }

    /**
     * 刷新数据
     * @param isRefresh 是否从第一页重新加载
     */
    fun refreshData(isRefresh: Boolean) {
        // A refresh pins pageIndex back to 1; for a load-more call pageIndex is left at whatever
        // value the view model already holds.
        if (isRefresh) {
            viewModel.pageIndex = 1
        }
        val model = viewModel
        val data = model.requestInViewModel<Any>(
            FollowOrNovelListRequest(
                isRefresh,
                model,
                isRefresh,
                false,
                "")
        )
        val callback = CallbackHolder().apply {
            // Only the success handler receives isRefresh, so it can tell which kind of load
            // produced the result; the error handler is tagged 4.
            onSuccess = PageLoadCallback(isRefresh, this@CommentAllBookTop3ListActivity, 0)
            onError = CommentTop3Callback(this@CommentAllBookTop3ListActivity, 4)
        }
        data.observe(this, LiveDataObserver(0, androidx.compose.runtime.composer.gapbuffer.a_2(callback, 7)))
    }

    override fun finish() {
        super.finish()
        // 漫画类型使用底部退出动画
        if (entityType == "1") {
            overridePendingTransition(
                R.anim.push_bottom_in,
                R.anim.slide_bottom_out
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // entityType is set here, ahead of initData, because setTheme only affects views inflated
        // after it and so must run before super.onCreate.
        val type = intent.getStringExtra("entityType") ?: ""
        entityType = type
        AppLogger.log("CommentAllBookTop3ListActivity -- type: $type, COMIC: 1", "TranslucentDebug")
        // 非漫画类型使用默认主题
        if (entityType != "1") {
            this.setTheme(R.style.AppTheme)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onInitExtra() {
        // Collection runs on the main dispatcher inside lifecycleScope, so it is cancelled
        // automatically when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            EventFilterFlow(EventBus.events, 0)
                .collect(EventCollector(this@CommentAllBookTop3ListActivity, 2))
        }
    }

    override fun isImmersive(): Boolean = enabled

    override fun initData(savedInstanceState: Bundle?) {
        entityId = intent.getStringExtra("entityId") ?: ""
        // Read a second time here, with the same "" fallback, so the value matches what onCreate
        // saw.
        entityType = intent.getStringExtra("entityType") ?: ""
        creationStatus = intent.getIntExtra("creationStatus", 0)
        setCenterTitle(intent.getStringExtra("entityName") ?: "")

        binding.rv.apply {
            // Two spans; the same computed spacing is passed for both spacing arguments of the
            // decoration.
            RecyclerHelper.setupStaggered(this, 2)
            val space = com.bumptech.glide.h.k(7)
            addItemDecoration(
                StaggeredSpacingItemDecoration(space, space, true)
            )
            e.h0(this, RecyclerSetup(this@CommentAllBookTop3ListActivity, 0))
        }

        this@CommentAllBookTop3ListActivity.setToolbarBackgroundColor(R.color.white)

        binding.refreshLayout.apply {
            // Pull-to-refresh and load-more are tagged 0 and 1 and are invoked with the refresh
            // layout itself.
            val onRefreshCallback = CommentTop3Callback(this@CommentAllBookTop3ListActivity, 0)
            val onLoadMoreCallback = CommentTop3Callback(this@CommentAllBookTop3ListActivity, 1)
            onRefresh { onRefreshCallback(this) }
            onLoadMore { onLoadMoreCallback(this) }
        }

        // The first load starts only after the list and refresh layout are configured.
        loadData()
    }

    /**
     * Reads entityId, entityType and creationStatus from the fields, so headers built before
     * initData carry "", "" and 0; ratingBean is always null and count defaults to "0".
     */
    fun buildHeadBean(type: HeadType, count: String = "0"): HeadBean {
        return HeadBean(
            headType = type,
            totalCount = count,
            entityId = entityId,
            entityType = entityType,
            ratingBean = null,
            creationStatus = creationStatus
        )
    }
}
