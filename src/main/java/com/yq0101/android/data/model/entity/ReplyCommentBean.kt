package com.yq0101.android.data.model.entity

import androidx.databinding.BaseObservable

/**
 * A second-level comment (a reply under a [CommentBean]), as returned by the reply list request.
 * Besides the server fields it carries the list state the comment adapter needs: the loading flag
 * of the "load more replies" row and the counts that decide whether that row is shown.
 */
data class ReplyCommentBean(
    val id: String = "",
    val parentId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null,
    val replyToUserId: String? = null,
    val replyToUserName: String? = null,
    val content: String? = null,
    val createTimeFormat: String? = null,
    var likeCount: Long = 0,
    var likeCountFormat: String? = null,
    var isLiked: Boolean? = false,
    /** Heat score of the reply, the paging cursor of the next reply page. */
    val score: String = "",
    /** True for a reply added locally after sending, not yet known to the server's paging. */
    var isLocal: Boolean? = false,
) : BaseObservable() {

    /**
     * Identity is the id alone, so a copy of the reply with new counts or list state still equals
     * the old one.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun equals(other: Any?): Boolean = other is ReplyCommentBean && other.id == id

    /*========================== list state ==========================*/

    /** Whether the "more replies" row under this reply is loading; bound views refresh on each write. */
    var loading: Boolean? = null
        set(value) {
            field = value
            // notifyChange refreshes every bound property of this reply, not only loading.
            notifyChange()
        }

    /** Number of replies of the parent loaded so far. */
    var loadedCommentSize: Int = 0

    /** Total number of replies of the parent. */
    var totalCommentSize: Long = 0

    /** Position of this reply among the parent's loaded replies. */
    var index: Int = 0

    /** Whether the expand row shows the number of remaining replies. */
    var showTotal: Boolean = true

    /** Whether more replies follow this one (set on the last loaded reply only). */
    var hasMore: Boolean = false

    val likeCountStr: String
        get() = com.bumptech.glide.e.n0(likeCount, likeCountFormat)

    /** The expand row is shown under the last loaded reply while the server has more. */
    fun showExpand(): Boolean = hasMore

    /** Text of the expand row: the number of replies still hidden, when known. */
    val expandDesc: String
        get() {
            // The replies already shown are at least index + 1. Example: total 10, loaded 3, index
            // 4 gives 10 - 5 = 5 hidden.
            val remaining = totalCommentSize - loadedCommentSize.coerceAtLeast(index + 1)
            // The generic text is used when showTotal is off or nothing is known to remain.
            return if (showTotal && remaining > 0) "展开${remaining}条回复" else "展开更多回复"
        }
}
