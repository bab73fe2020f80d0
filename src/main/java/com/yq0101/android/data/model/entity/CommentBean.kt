/*
 * Models a comment, also reused for reply-message rows, as an observable list item whose replies
 * can expand beneath it. Pages of replies go through addReplyComments, which caps the batch,
 * optionally deduplicates, then stamps each stored reply with its position, totals and a
 * more-pages flag. getItemSublist hands that stored list to the expandable list, and setting
 * loading notifies data binding.
 */
package com.yq0101.android.data.model.entity

import androidx.databinding.BaseObservable
import com.drake.brv.item.ItemExpand

data class CommentBean(
    val id: String,
    val userId: String? = null,
    val userName: String? = null,
    val userAvatar: String? = null,
    val content: String? = null,
    val time: Long? = null,
    val createTimeFormat: String? = null,
    val replyToMe: Boolean = false,
    val sourceNovelTitle: String? = null,
    val chapterIndex: String? = null,
    var likeCount: Long = 0,
    var entityType: Int = 0,
    var likeCountFormat: String? = null,
    var isLiked: Boolean = false,
    val hasMore: Boolean = false,
    var replyCount: Long = 0,
    var replyCountFormat: String? = null,
    var replies: List<ReplyCommentBean>? = null,
    // 回复消息（评论回复页）的字段
    val assessId: String? = null,
    val fromNickname: String? = null,
    val fromAvatar: String? = null,
    val infoHtml: String? = null,
    val createTime: Long? = null,
    val ipAttribution: String? = null,
    val userVerify: Boolean = false,
    val replyContent: String? = null,
    var likeNum: Long = 0,
    val isSelfComment: Boolean = false,

) : BaseObservable(), ItemExpand {

    /**
     * The hash uses only id, so beans with the same id hash alike even when other fields differ.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }


    override fun toString(): String {
        return "CommentBean(id=$id, userId=$userId, userName=$userName, userAvatar=$userAvatar, " +
                "content=$content, time=$time, createTimeFormat=$createTimeFormat, replyToMe=$replyToMe, " +
                "sourceNovelTitle=$sourceNovelTitle, chapterIndex=$chapterIndex, likeCount=$likeCount, " +
                "entityType=$entityType, likeCountFormat=$likeCountFormat, isLiked=$isLiked, hasMore=$hasMore, " +
                "replyCount=$replyCount, replyCountFormat=$replyCountFormat, replies=$replies)"
    }

    /*==========================================下面是自定义属性 ==================================================*/

    override var itemExpand: Boolean = true

    /**
     * notifyChange makes every binding on this object re-evaluate, not only loading.
     */
    var loading: Boolean? = null
        set(value) {
            field = value
            notifyChange()
        }

    override var itemGroupPosition: Int = 0

    /**
     * Marked transient, so Java serialization and serializers that skip transient fields leave
     * this list out.
     */
    @Transient
    var replyComments: MutableList<ReplyCommentBean>? = null

    var replyCursorScore: String? = null

    var replyCursorId: String? = null

    /**
     * Returns the accumulated replies as the expandable children, or an empty list when none were
     * loaded.
     */
    override fun getItemSublist(): List<Any> {
        return replyComments ?: emptyList()
    }

    val lastTime: String
        get() = createTimeFormat ?: ""

    val likeCountStr: String
        get() = com.bumptech.glide.e.n0(likeCount, likeCountFormat)

    fun addReplyComment(bean: ReplyCommentBean) {
        if (replyComments == null) {
            replyComments = mutableListOf()
        }
        replyComments?.add(bean)
    }

    fun addReplyComments(
        needDeduplicate: Boolean,
        data: List<ReplyCommentBean>,
        isRepalyNextPage: Boolean,
        showRepalyTotal: Boolean = true,
    ) {
        if (replyComments == null) {
            replyComments = mutableListOf()
        }
        // Caps each incoming batch at replyCount: with replyCount 3 and five replies, only the
        // first three are added; the cap applies per call, not to the running total.
        var list = data.take(replyCount.toInt())
        list = list.toMutableList()
        replyComments?.addAll(list)

        // Drop replies that share an id, keeping the first one
        if (needDeduplicate) {
            replyComments = replyComments?.distinctBy { it.id }?.toMutableList()
        }

        // Every reply gets the size of the initial replies list, or 0 if it is null, not the size
        // of replyComments.
        val loadedCommentSize = replies?.size
        replyComments?.forEachIndexed { index, item ->
            item.loadedCommentSize = loadedCommentSize ?: 0
            item.totalCommentSize = replyCount
            item.index = index
            item.showTotal = showRepalyTotal
            // Only the last reply carries the more-pages flag: with three replies and
            // isRepalyNextPage true, indices 0 and 1 get false and index 2 gets true.
            item.hasMore = if (index == replyComments?.size!! - 1) {
                isRepalyNextPage
            } else {
                false
            }
        }
    }
}
