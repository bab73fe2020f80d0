/*
 * Shows a paged list of messages of one type, picked by the "messageType" extra, inside a refresh
 * layout. Each page is fetched through cloudQuery from the stored cursor, and the next cursor id
 * from each successful page is stored for the following request. Row setup is chosen per message
 * type. Follow actions go from changeFollowState or toggleFollow through followUser to
 * followMember, and on success to MsgCommActionListener for the affected row.
 */
package com.yq0101.android.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.bumptech.glide.d
import com.bumptech.glide.e
import com.bumptech.glide.g
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.MessageType
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.vm.MsgCommListViewModel
import com.yq0101.android.databinding.IncludeRecyclerviewBinding
import com.yq0101.android.ui.popup.ConfirmBottomPop
import com.yq0101.yqmvvm.util.decoration.DefaultDecoration
import com.yq0101.yqmvvm.util.decoration.DividerOrientation
import app.ui.observe.observeResult as observeState
import recycler.RecyclerUtils
import app.ui.callbacks.MergeListSetup
import app.ui.callbacks.MsgCommSetup
import app.ui.callbacks.MsgCommActionListener

class MsgCommListActivity : BaseActivity<MsgCommListViewModel, IncludeRecyclerviewBinding>() {
    /**
     * Read once, on first use. When the extra is missing it falls back to INITIAL_PAGE (0).
     */
    val messageType by lazy { intent.getIntExtra("messageType", INITIAL_PAGE) }
    /**
     * Starts as an empty string. loadPage(flag = true) sets it to null before the first request.
     */
    private var cursor: String? = ""

    /** The cursor the next page is requested from (same value as [cursor]). */
    var nextCursorId: String?
        get() = cursor
        set(value) { cursor = value }

    /** Whether the last page said more pages follow. */
    var hasNext: Boolean = false
    private var loading = false

    override fun initData(savedInstanceState: Bundle?) {
        val title: String = intent.getStringExtra("title") ?: ""
        setCenterTitle(title)
        setToolbarBackgroundColor(R.color.F5F5F5)

        val recyclerView = binding.recyclerView
        RecyclerUtils.linear(recyclerView)
        val decoration = DefaultDecoration(recyclerView.context)
        decoration.orientation = DividerOrientation.VERTICAL
        decoration.divider = ColorDrawable(g.u(R.color.transparent))
        decoration.setDivider(10, true)
        recyclerView.addItemDecoration(decoration)
        with(d) {
            // Both refresh callbacks go through loadPage. One keeps the stored cursor and
            // continues from it. The other clears the cursor and restarts the list.
            binding.refresh.J { loadPage(flag = false) }
            binding.refresh.B { loadPage(flag = true) }
        }
        loadPage(flag = true)

        // Each known type gets its own row setup: variant 0 for comment replies, 2 for likes and
        // collects, 1 for new follows, and MergeListSetup(1) for system messages. Any other type
        // gets no setup.
        if (messageType == MessageType.COMMENT_REPLY.value) {
            // Replies get an extra vertical divider without a colour
            val replyRecyclerView = binding.recyclerView
            RecyclerUtils.linear(replyRecyclerView)
            val replyDecoration = DefaultDecoration(replyRecyclerView.context)
            replyDecoration.orientation = DividerOrientation.VERTICAL
            replyDecoration.setDivider(10, true)
            replyRecyclerView.addItemDecoration(replyDecoration)
            e.h0(replyRecyclerView, MsgCommSetup(this, 0))
        } else if (messageType == MessageType.LIKE_COLLECT.value) {
            e.h0(binding.recyclerView, MsgCommSetup(this, 2))
        } else if (messageType == MessageType.NEW_FOLLOW.value) {
            e.h0(binding.recyclerView, MsgCommSetup(this, 1))
        } else if (messageType == MessageType.SYSTEM_MESSAGE.value) {
            e.h0(binding.recyclerView) { MergeListSetup(1).invoke(this, it) }
        }
    }

    override fun onPageReady() {
        loadPage(flag = true)
    }

    /**
     * With flag true the cursor becomes null, so the request starts from the first page. Otherwise
     * it continues from the last stored cursor. On success the page's records are appended. More
     * pages are assumed while a page fills pageSize: 10 records out of 10 allows another load, 7
     * out of 10 ends the list. A failure shows the error state.
     */
    fun loadPage(pageSize: Int = 10, flag: Boolean) {
        if (flag) {
            cursor = null
        }
        viewModel.cloudQuery(
            cursor, messageType, pageSize
        ).observeState(this) {
            onSuccess = { page ->
                cursor = page.nextCursorId
                binding.refresh.addData(page.records) { page.records.size >= pageSize }
            }
            onFailed = {
                binding.refresh.showError()
            }
        }
    }

    //    删除评论前的确认弹窗
    fun confirmDelete(pos: Int, id: String) {
        // The popup shows the delete-comment tip. The comment id and row position are handed to
        // the callback built here.
        ConfirmBottomPop(this, g.z(R.string.del_comment_tip), androidx.compose.runtime.o0_2(this, id, pos, 1)).show()
    }

    /** Follows ([follow] true) or unfollows the sender of [bean], then refreshes the row at [position]. */
    fun changeFollowState(bean: MsgCommBean, follow: Boolean, position: Int) {
        // Maps the flag to an action code: true sends 1, false sends 2.
        followUser(bean, if (follow) 1 else 2, position)
    }

    fun followUser(bean: MsgCommBean, action: Int, position: Int) {
        // When the bean has no followDetail, an empty user id is sent.
        viewModel.followMember(bean.followDetail?.userId ?: "", action, null, "").observeState(this) {
            // The listener gets 1 when the action was 1 (follow) and 0 otherwise. A null response
            // is passed on as an empty string.
            onSuccess = { MsgCommActionListener(bean, if (action == 1) 1 else 0, this@MsgCommListActivity, position).invoke(it ?: "") }
        }
    }

    /**
     * Applies the follow choice confirmed for [bean]'s sender: [mutual] 1 follows, anything else
     * unfollows; the row at [position] is refreshed afterwards.
     */
    fun toggleFollow(bean: MsgCommBean, mutual: Int, position: Int) {
        changeFollowState(bean, mutual == 1, position)
    }

    companion object {
        const val INITIAL_PAGE = 0

        /** The request code of a screen opened without waiting for its result. */
        const val defaultRequestCode = 0
    }
}
