/*
 * Handles one page of top-level comments for CommentController's list, in two steps. First an
 * instance with a non-zero callbackIndex receives the request's CallbackHolder and installs a copy
 * with index 0 as its success handler; that copy later receives the ApiPagerResponse. For a page
 * it saves the next cursor pair on the controller and updates or adds the total-count header. It
 * then loads the records into the adapter, or replaces the list with a no-comment row. On a
 * refresh with locate data the located comment goes first, records are de-duplicated by id and the
 * target reply's index is passed to the BinaryCallback.
 */
package app.comment

import app.callback.BinaryCallback
import functions.UnaryCallback
import com.drake.brv.utils.bindingAdapter
import com.yq0101.android.R
import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.CommentBean
import com.yq0101.android.data.model.entity.CommentLocateBean
import com.yq0101.android.data.model.entity.HeadBean
import com.yq0101.android.data.model.entity.HeadType
import app.ui.observe.CallbackHolder
import app.ui.callbacks.ActionDispatcher
import util.ToastUtils

/**
 * 评论列表加载回调
 *
 * callbackIndex 为 0 时处理评论分页结果；否则为 CallbackHolder 配置成功与失败回调。
 *
 * @property append 是否为加载更多（为 true 时该页不按刷新处理）
 * @property manager CommentController 实例
 * @property locateMode 定位模式
 * @property locateBean 定位数据（仅定位模式有值）
 * @property locateId 定位目标评论 ID
 * @property callback 加载完成回调 (定位回复的索引, 是否刷新)
 * @property callbackIndex 0=处理结果，其他=配置回调
 */
class CommentListCallback(
    private val append: Boolean,
    private val manager: CommentController,
    private val locateMode: Int?,
    private val locateBean: CommentLocateBean?,
    private val locateId: String?,
    private val callback: BinaryCallback?,
    private val callbackIndex: Int
) : UnaryCallback {

    override fun invoke(result: Any?) {
        when (callbackIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val page = result as ApiPagerResponse<CommentBean>?
                page?.apply {
                    refresh = !append
                    // 服务端返回的 cursor 直接作为下一次请求的 cursor
                    manager.cursorId = nextCursorId.toString()
                    manager.cursorScore = nextCursorScore.toString()
                    ToastUtils.log("--commentList--cursorId: ${manager.cursorId} cursorScore: ${manager.cursorScore}")
                    val recyclerView = manager.recyclerView
                    // hasNext is written to the view tag on every page, so the tag reflects the
                    // latest response.
                    recyclerView.tag = hasNext
                    val adapter = recyclerView.bindingAdapter
                    val headers = adapter.headers
                    // Only one total-count header is kept: an existing one gets the new replyNum,
                    // otherwise a new one is added after all current headers at index
                    // headers.size.
                    if (headers.any { it is HeadBean && it.headType == HeadType.ALL_COMMENT_TOTAL }) {
                        // 已有评论总数头部：更新总数
                        headers.forEachIndexed { index, item ->
                            if (item is HeadBean && item.headType == HeadType.ALL_COMMENT_TOTAL) {
                                item.commentAllTotal = replyNum
                                // The header's index in headers is also its adapter position,
                                // because BindingAdapter puts headers ahead of the models.
                                adapter.notifyItemChanged(index, item)
                            }
                        }
                    } else {
                        adapter.addHeader(
                            HeadBean(headType = HeadType.ALL_COMMENT_TOTAL, commentAllTotal = replyNum),
                            adapter.headers.size
                        )
                    }

                    // Stays -1 when the page ends in the empty branch, so the callback gets no
                    // reply to scroll to.
                    var commentPositionToScroll = -1 // 用于定位到回复的位置
                    val refreshLayout = manager.refresh

                    // An appended page always goes to the data branch, even with no data. Only a
                    // refresh with no data goes to the empty branch.
                    if (!isRefresh() || pageData.isNotEmpty()) {
                        refreshLayout.b(true)

                        var locatedReplyIndex = 0
                        // Locate handling runs only on a refresh. The index stays 0 when the
                        // located comment is itself the target or has no replies, and becomes -1
                        // when it has replies but none with locateId.
                        if (isRefresh() && locateBean != null) {
                            // 刷新且有定位数据：将定位评论插到首位
                            val locateComment = locateBean.comment
                            records.add(0, locateComment)
                            ToastUtils.log("--commentList--page.records: ${records.size}")

                            val locateCommentId = locateComment.id
                            if (locateCommentId != locateId && locateComment.replies != null && locateComment.replies!!.isNotEmpty()) {
                                locatedReplyIndex = locateComment.replies
                                    ?.indexOfFirst { it.id == locateId } ?: 0
                            }
                            // Set before the reply loop below, which passes it to
                            // addReplyComments; ReplyLoadCallback reads the same flag.
                            manager.isInitialized = locateBean.needDeduplicate
                            // 按评论 id 去重
                            val sizeBefore = records.size
                            // distinctBy keeps the first occurrence, so the located comment at
                            // index 0 wins over a later copy; records [A, B, A] become [A, B] and
                            // the log reports 3 -> 2, 1 removed.
                            records = ArrayList(records.distinctBy { it.id })
                            val sizeAfter = records.size
                            if (sizeBefore != sizeAfter) {
                                ToastUtils.log("[CommentManager] 评论去重: $sizeBefore -> $sizeAfter (移除 ${sizeBefore - sizeAfter} 条重复)")
                            } else {
                                ToastUtils.log("[CommentManager] 评论去重: 无重复数据")
                            }
                        } else {
                            locatedReplyIndex = -1
                        }
                        ToastUtils.log("--commentList--page.records: ${records.size}")

                        // 有回复的评论：重建子回复列表并展开
                        for (bean in pageData) {
                            // A comment with replyCount above zero and a non-empty replies list
                            // gets replyComments cleared, refilled from replies through
                            // addReplyComments, and expanded.
                            if (bean.replyCount > 0) {
                                val replies = bean.replies
                                if (replies != null && replies.isNotEmpty()) {
                                    if (bean.replyComments != null) {
                                        bean.replyComments?.clear()
                                    }
                                    val isDedup = manager.isInitialized
                                    bean.addReplyComments(isDedup, bean.replies ?: emptyList(), bean.hasMore)
                                    bean.itemExpand = true
                                    if (locateBean != null) {
                                        bean.replyCursorId = ""
                                        bean.replyCursorScore = ""
                                    }
                                }
                            }
                        }

                        // 将数据添加到 adapter
                        setupData(
                            page = this,
                            adapter = recyclerView.bindingAdapter,
                            layout = R.layout.nodata_layout,
                            refreshLayout = manager.refresh,
                            clearAndInsertAtTop = locateBean?.needDeduplicate
                        )
                        // Outside locate refreshes this is -1; otherwise it is the index worked
                        // out above.
                        commentPositionToScroll = locatedReplyIndex
                    } else {
                        // 无数据：清空列表并显示无评论头部
                        recyclerView.bindingAdapter.mutable.clear()
                        // Footers are removed and the no-comment row is set as the only model, not
                        // as a header, so the total-count header stays in place.
                        if (recyclerView.bindingAdapter.footers.size > 0) {
                            recyclerView.bindingAdapter.clearFooter()
                        }
                        if (recyclerView.bindingAdapter.mutable.isEmpty()) {
                            recyclerView.bindingAdapter.models =
                                mutableListOf(HeadBean(headType = HeadType.NO_COMMENT_DATA))
                        }
                        refreshLayout.o(true)
                        refreshLayout.b(false)
                    }

                    // Runs after either branch; a null page skips the whole block, this callback
                    // included.
                    callback?.invoke(commentPositionToScroll, isRefresh())
                }
            }
            else -> (result as CallbackHolder<Any?>).apply {
                onSuccess = CommentListCallback(append, manager, locateMode, locateBean, locateId, this@CommentListCallback.callback, 0)
                cb2ActionFunc = ActionDispatcher(5)
            }
        }
    }
}
