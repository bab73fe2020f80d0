/*
 * Drives a comment list that a RecyclerView inside a PageRefreshLayout shows for one entity,
 * sending requests through the view model and applying the results back to the adapter. Each
 * request returns LiveData that is observed with the hosting FragmentActivity as lifecycle owner,
 * and a callback object does the follow-up work once it succeeds. The paging fields cursorId,
 * cursorScore, keyword and sortIndex are shared between requests and those callbacks. Popups for
 * replying, more actions and sorting also route their choices back into this controller. The
 * context must be a FragmentActivity, or the casts before each observe fail.
 */
package app.comment

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.o0_2
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.yq0101.android.app.event.EventMessage
import app.ext.ActivityStack
import app.callback.BinaryCallback
import app.callback.NoArgAction
import app.lambdas.NoOpCallback
import app.menu.MoreItemAction
import app.ui.callbacks.ActionDispatcher
import app.ui.callbacks.AdapterActionCallback
import app.ui.observe.CallbackHolder
import app.ui.observe.LiveDataObserver
import app.ui.observe.ObserveLambda
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.yq0101.android.R
import com.yq0101.android.app.core.base.BaseActivity
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.CommentLocateBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import com.yq0101.android.data.model.entity.MsgCommBean
import com.yq0101.android.data.model.entity.MsgCommentReplayBean
import com.yq0101.android.data.model.entity.ReplyCommentBean
import com.yq0101.android.data.vm.ReqBaseViewModel
import com.yq0101.android.data.vm.RequestDispatcher2
import com.yq0101.android.data.vm.commentList
import com.yq0101.android.data.vm.delComment
import com.yq0101.android.data.vm.requestCommentReplies
import com.yq0101.android.ui.popup.CommentPop
import com.yq0101.android.ui.popup.FilterPop
import com.yq0101.android.ui.popup.MoreItemPop
import com.yq0101.android.ui.uitl.EventAction
import com.yq0101.android.ui.uitl.EventBus
import com.yq0101.yqmvvm.core.data.observeResult
import com.yq0101.yqmvvm.core.data.requestInViewModel

/**
 * 评论模块的控制器
 * 负责处理评论相关的业务逻辑，包括：
 * - 评论的发送、删除和点赞
 * - 评论排序
 * - 评论列表刷新和加载更多
 * - 评论相关的弹窗交互
 *
 * @property context 上下文（需为 FragmentActivity）
 * @property refresh 刷新布局容器
 * @property recyclerView 评论列表视图
 * @property viewModel 业务逻辑 ViewModel
 * @property entityId 目标实体 ID
 * @property entityType 目标实体类型
 * @property chapterIndex 章节序号
 * @property ownerId 内容所有者 ID
 */
class CommentController(
    val context: Context,
    val refresh: PageRefreshLayout,
    val recyclerView: RecyclerView,
    val viewModel: ReqBaseViewModel?,
    val entityId: String,
    val entityType: String,
    val chapterIndex: String = "",
    val ownerId: String = ""
) {
    // ========== 公开属性 ==========
    var sortIndex = 0
    /**
     * Sent only when loading more, so setting it has no effect on a first-page request.
     */
    var cursorId = ""
    /**
     * Sent with every list request, including first pages.
     */
    var cursorScore = ""
    /**
     * Used as the search keyword when loadReplies falls back to a full refresh.
     */
    var keyword = ""
    var isInitialized = true

    /**
     * 发送评论或回复
     */
    fun sendComment(
        content: String, t: Int, parentId: String = "",
        targetId: String? = "", isParent: Boolean = false, replyToUserId: String = "", replyToUserName: String = ""
    ) {
        // A null view model throws here, before any request is made.
        val vm = viewModel ?: throw NoWhenBranchMatchedException()
        val data = vm.commentAdd(entityId, entityType, content, chapterIndex, targetId ?: "", parentId)
        val activity = context as FragmentActivity
        val callbacks = CallbackHolder<Any?>()
        // The success handler gets the text, the reply target and the position t, so the new
        // comment can be put into the list without a reload.
        callbacks.onSuccess = SendCommentCallback(parentId, this, content, t, isParent, replyToUserId, replyToUserName)
        data.observe(activity, LiveDataObserver(0, ObserveLambda(callbacks, 7)))
    }

    /**
     * 刷新评论列表
     */
    fun refreshComments(
        loadMore: Boolean, t: Int? = null, keyword: String,
        onResult: BinaryCallback = NoOpCallback(14),
        targetLocateBean: CommentLocateBean? = null, targetLocateId: String? = null
    ) {
        // Only delegates, so the default no-op onResult and the null locate arguments reach
        // requestComments unchanged.
        requestComments(loadMore, t, keyword, onResult, targetLocateBean, targetLocateId)
    }

    /**
     * 定位到指定评论，或刷新评论列表
     */
    fun loadReplies(
        onResult: BinaryCallback = NoOpCallback(14),
        locateId: String? = null,
        loadMore: Boolean = false
    ) {
        // 定位到指定评论
        if (!locateId.isNullOrEmpty() && locateId.isNotEmpty() && !loadMore) {
            // The listener keeps loadMore and onResult, so the locate result can continue into the
            // list load the caller asked for.
            val listener = CommentLocateCallback(this, loadMore, onResult, locateId)
            if (locateId.length == 0)
                return
            // Asks for the comment with locateId; on failure the locate step is handled by the
            // dispatcher set below instead of the listener.
            val data = requestInViewModel(viewModel!!, RequestDispatcher2(locateId, 13))
            val activity = context as FragmentActivity
            val callbacks = CallbackHolder<Any?>()
            callbacks.onSuccess = ObserveLambda(callbacks, listener)
            callbacks.onFailure = ActionDispatcher(6)
            data.observe(activity, LiveDataObserver(0, ObserveLambda(callbacks, 7)))
        } else {
            // 直接刷新全部评论
            refreshComments(loadMore, 0, keyword, onResult)
        }
    }

    /**
     * 加载更多子评论
     */
    fun loadMoreReplies(
        child: ReplyCommentBean,
        positionInPage: Int
    ) {
        val adapter = recyclerView.adapter as BindingAdapter
        // Items and headers are read from the adapter to turn the adapter position into an item
        // index.
        val items = adapter.k()

        // 根据 positionInPage 往前寻找父评论
        val headerSize = adapter.o.size

        val itemsOnly = items

        var parent: CommentBean? = null
        var parentPosition = -1

        // positionInPage 是 adapter position，减去 headerSize 才是 item 在 Items 中的下标

        val childAdapterPos = positionInPage
        // Example: with one header and positionInPage 5, the index is 4, and the scan below checks
        // indices 3, 2, 1 and 0.
        val childItemsIndex = childAdapterPos - headerSize

        // At index 0 or below nothing can come before the child, so parent stays null.
        if (childItemsIndex >= 0) {
            // 向上寻找父评论 Item
            for (i in childItemsIndex - 1 downTo 0) {
                // 边界检查：确保索引在列表范围内
                if (i < itemsOnly.size) {
                    val item = itemsOnly[i]
                    if (item is CommentBean) {
                        parent = item
                        // Continuing the example, a CommentBean at index 2 gives parent position 3
                        // in the adapter.
                        parentPosition = i + headerSize
                        break
                    }
                }
            }
        }

        // Without a parent there is nothing to page, so the loading flag is cleared and no request
        // is sent.
        if (parent == null) {
            // 未找到父评论，重置状态
            child.loading = false
            adapter.notifyItemChanged(positionInPage)
            return
        }

        val finalParent = parent
        val finalParentPosition = parentPosition

        // 标记子评论开始 Loading
        child.loading = true
        // Redrawn before the request so the row shows its loading state while the reply page is
        // fetched.
        adapter.notifyItemChanged(positionInPage)

        val vm = viewModel ?: throw NoWhenBranchMatchedException()
        val data = vm.requestCommentReplies(
            entityId = entityId,
            entityType = entityType,
            chapterIndex = chapterIndex,
            parentId = finalParent.id!!,
            cursorId = finalParent.replyCursorId ?: if (child.isLocal == true) "" else child.id,
            cursorScore = finalParent.replyCursorScore
                ?: if (child.isLocal == true) "" else child.score
        )
        // The setup callback gets the parent and both adapter positions, so it can insert the
        // fetched replies and update the child row.
        observeResult(
            data,
            context as FragmentActivity,
            { ReplyLoadSetup(finalParent, this, child, positionInPage, finalParentPosition, adapter).invoke(it) }
        )
    }

    /**
     * 请求评论列表
     */
    internal fun requestComments(
        loadMore: Boolean, t: Int?, keyword1: String,
        onResult: BinaryCallback, targetLocateBean: CommentLocateBean?, targetLocateId: String?
    ) {
        // The cursor is sent only when loading more, so a first page starts from the top; its
        // score is sent in every case.
        val pageCursorId = if (loadMore) cursorId else ""
        // The page size is t when given, else the view model's default.
        val vm = viewModel!!
        val data = vm.commentList(
            entityId,
            entityType,
            chapterIndex,
            ownerId
            , pageCursorId, cursorScore, keyword1, t ?: vm.pageSize
        )
        // The callback gets loadMore and the locate arguments, so it can tell whether to replace
        // or append and which comment to scroll to.
        observeResult(
            data,
            context as FragmentActivity,
            { CommentListCallback(loadMore, this, t, targetLocateBean, targetLocateId, onResult, 1).invoke(it) }
        )
    }

    /**
     * 删除一级评论
     */
    fun deleteComment(bean: CommentBean, t: Int) {
        val vm = viewModel ?: throw NoWhenBranchMatchedException()
        // A null id is sent as an empty string.
        val data = vm.delComment(bean.id ?: "")
        val activity = context as FragmentActivity
        val callbacks = CallbackHolder<Any?>()
        // The deleted bean and its position go to the callback; 3 here and 5 in deleteReply follow
        // the same type pairing as in likeComment.
        callbacks.onSuccess = DeleteCommentCallback(this, bean, t, 3)
        data.observe(activity, LiveDataObserver(0, ObserveLambda(callbacks, 7)))
    }

    /**
     * 删除二级评论
     */
    fun deleteReply(bean: ReplyCommentBean, t: Int) {
        val vm = viewModel ?: throw NoWhenBranchMatchedException()
        val data = vm.delComment(bean.id)
        val activity = context as FragmentActivity
        val callbacks = CallbackHolder<Any?>()
        callbacks.onSuccess = DeleteCommentCallback(this, bean, t, 5)
        data.observe(activity, LiveDataObserver(0, ObserveLambda(callbacks, 7)))
    }

    /**
     * 显示回复输入框
     */
    fun showReplyPopup(t: Int, bean: Any?) {
        // Any other bean type matches no branch, so no popup appears.
        when (bean) {
            is CommentBean -> {
                val hint =
                    context.getString(R.string.reply_to_xx, bean.userName ?: "")
                CommentPop(
                    context, hint, entityId,
                    ReplyClickHandler(this, t, bean, 0)
                ).show()
            }

            is ReplyCommentBean -> {
                val hint =
                    context.getString(R.string.reply_to_xx, bean.userName ?: "")
                // Each bean type gets its own handler code (0, 1 or 2), which tells the shared
                // handler how to read the bean.
                CommentPop(context, hint, entityId, ReplyClickHandler(this, t, bean, 1)).show()
            }

            is MsgCommBean -> {
                val hint = context.getString(
                    R.string.reply_to_xx,
                    bean.senderNickname
                )
                CommentPop(context, hint, entityId, ReplyClickHandler(this, t, bean, 2)).show()
            }
        }
    }

    /**
     * 显示更多操作菜单
     */
    fun showMoreMenu(
        dataId: String, content: String, t: Int, userId: String,
        itemClickListener: NoArgAction
    ) {
        // The popup is attached to the top activity from ActivityStack and not to context; if that
        // is not a BaseActivity, nothing is shown.
        val activity = ActivityStack.getTopActivity() as? BaseActivity<*, *>

        activity?.let {
            MoreItemPop(
                it, dataId, userId,
                { itemClickListener() },
                MoreItemAction(this, dataId, t), content
            ).show()
        }
    }

    /**
     * 显示排序筛选弹窗
     */
    fun showFilterPop(tvViewAll: TextView) {
        // The list order sets the index the callback receives, and sortIndex marks which entry
        // starts selected.
        val filterList =
            arrayListOf(
                context.getString(R.string.def),
                context.getString(R.string.latest),
                context.getString(R.string.the_most_likes)
            )
        FilterPop.showFilter(
            FilterPop(
                context,
                filterList,
                sortIndex,
                { label, index -> AdapterActionCallback(this, tvViewAll, 2).invoke(label, index) }
            ),
            tvViewAll
        )
    }

    /**
     * 更新头部评论总数
     */
    fun updateCommentTotal(increment: Long) {
        val adapter = recyclerView.adapter as BindingAdapter
        // Only the first ALL_COMMENT_TOTAL header is handled, and the loop returns after it even
        // if its total is not numeric.
        if (adapter.o.isNotEmpty()) {
            adapter.o.forEachIndexed { index, item ->
                if (item is HeadBean && item.headType == HeadType.ALL_COMMENT_TOTAL) {
                    if (item.commentAllTotal?.toIntOrNull() != null) {
                        // The total is clamped at zero. For example, "5" with -1 gives "4", but
                        // "0" with -1 stays "0".
                        item.commentAllTotal =
                            maxOf(0L, (item.commentAllTotal?.toIntOrNull() ?: 0) + increment).toString()
                        adapter.notifyItemChanged(index)
                    }
                    return
                }
            }
        }
    }

    /**
     * 点赞或取消点赞一级评论/子评论：服务端切换成功后更新该行
     */
    fun likeComment(t: Int, bean: Any?) {
        // Beans of any other type return before a request is sent.
        val (commentId, kind) = when (bean) {
            is CommentBean -> bean.id to 3
            is ReplyCommentBean -> bean.id to 5
            else -> return
        }
        val data = requestInViewModel(viewModel!!, RequestDispatcher2(commentId, 9))
        val callbacks = CallbackHolder<Any?>()
        // The success handler receives the bean, its position and the kind, so the row changes
        // only after the server confirms the toggle.
        callbacks.onSuccess = o0_2(this, bean, t, kind)
        data.observe(context as FragmentActivity, LiveDataObserver(0, ObserveLambda(callbacks, 7)))
    }

    /**
     *  点赞或取消点赞评论/子评论/消息评论
     */
    fun toggleLike(t: Int, itemBean: Any?) {
        // Changes only local state, with no request. Example: a CommentBean that is not liked and
        // has 10 likes becomes liked with 11.
        when (itemBean) {
            // 点赞一级评论
            is CommentBean -> {
                // Only top-level comment likes post this event.
                EventBus.post(EventMessage(EventAction.REF_COMMENT_TOTAL))
                itemBean.isLiked = !itemBean.isLiked
                itemBean.likeCount += if (itemBean.isLiked) 1 else -1
            }
            // 点赞二级评论
            is ReplyCommentBean -> {
                itemBean.isLiked = !(itemBean.isLiked ?: false)
                itemBean.likeCount += if (itemBean.isLiked == true) 1 else -1
            }
            // 点赞消息评论
            is MsgCommentReplayBean -> {
                // Only the flag flips here; this bean's like count is left as it is.
                itemBean.isLiked = !itemBean.isLiked
            }
        }

        // 更新列表
        (recyclerView.adapter as BindingAdapter).notifyItemChanged(t, itemBean)
    }
}
