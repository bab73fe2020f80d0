/*
 * Holds one comment or reply message and works out its display text and availability from its
 * status fields. displayCreationInfo, canInteract and displayParentCommentContent all rely on
 * isCreationAndIpAvailable. That check reads ipSeriesStatus when entityType is 5 and
 * creationShelfStatus otherwise. entityType, entityTypeName and messageType are mutable, so they
 * can be set after construction; set them before reading the derived getters.
 */
package com.yq0101.android.data.model.entity

import android.text.SpannableString
import com.bumptech.glide.g
import com.yq0101.android.R
import spannable.SpannableBuilder

data class MsgCommentReplayBean(
    val commentId: String,
    val commentContent: String,
    val commentRootId: String,
    val parentCommentId: String,
    val parentCommentContent: String,
    val creationId: String,
    val creationType: Int,
    val creationTitle: String,
    val creationShelfStatus: Int,
    val commentStatus: Int,
    val parentCommentStatus: Int,
    var isLiked: Boolean,
    val likeCount: Int,
    val targetType: Int,
    val chapterIsDel: Int? = null, // 0正常 1已删除
    val chapterIndex: String? = null,
    val chapterTitle: String? = null,
    val chapterId: String? = null,
    val ipSeriesId: String? = null,
    val ipSeriesName: String? = null,
    val ipSeriesStatus: Int? = null,
    //自定义字段
    var entityType: Int? = null,
    var entityTypeName: String? = null,
    var messageType: Int? = null,
) {

    /**
     * IP series use their own status scale (30 means present), while works and comments use 1.
     */
    companion object {
        const val SHELF_STATUS_NORMAL = 1 //作品是否存在
        const val STATUS_NORMAL = 1 //评论是否存在
        const val IP_SHELF_STATUS_NORMAL = 30 // 投稿或IP是否存在
    }

    /**
     * Rebuilt on every read. When the work or series is available, it appends the from/to text
     * with titleName. Only for targetType 2 does it add a " | " separator and then either the
     * index with the full-width colon removed or a colored deleted notice. If chapterIsDel is
     * null, nothing follows the separator. Otherwise it appends the from/to text with an empty
     * title and a colored taken-down notice, using the IP variant when entityType is 5.
     */
    val displayCreationInfo: SpannableString
        get() = SpannableBuilder("").let {
            if (isCreationAndIpAvailable()) {
                it.append(
                    g.A(
                        R.string.msg_from_to,
                        entityTypeName ?: "", titleName
                    )
                )
                if (targetType == 2) {
                    it.append(" | ")
                    // entityType 2 selects the video strings; every other value, null included,
                    // selects the chapter strings.
                    if (this.entityType?.equals(2) == true) {
                        //  视频评论 查询评论所在视频状态，判断是否在线。
                        if (chapterIsDel == 0) {
                            it.append(
                                g.A(
                                    R.string.chapter_video_index,
                                    chapterIndex ?: ""
                                ).replace("：", "")
                            )
                        } else if (chapterIsDel == 1) {
                            it.appendColored(g.u(R.color.FA5151), g.z(R.string.deleted_video))
                        }
                    } else {
                        //  阅读评论，查询评论所在章节状态，判断是否在线。
                        if (chapterIsDel == 0) {
                            it.append(
                                g.A(
                                    R.string.chapter_index,
                                    chapterIndex ?: ""
                                ).replace("：", "")
                            )
                        } else if (chapterIsDel == 1) {
                            it.appendColored(
                                g.u(R.color.FA5151),
                                g.z(R.string.deleted_chapter)
                            )
                        }
                    }
                }
            } else {
                it.append(
                    g.A(
                        R.string.msg_from_to,
                        entityTypeName ?: "", ""
                    )
                )
                it.appendColored(
                    g.u(R.color.FA5151),
                    g.z(if (entityType == 5) R.string.ip_the_work_has_been_taken_down else R.string.the_work_has_been_taken_down)
                )
            }
            // let returns the builder itself, so build() runs on the filled builder.
            it
        }.build()

    //  评论是否禁止系统检测 等状态是否正常
    fun isCommentAvailable() = commentStatus == STATUS_NORMAL

    //  作品、投稿、IP系列是否存在；存在是否已被禁止、上架未通过、申请中
    fun isCreationAndIpAvailable() =
        if (entityType == 5) ipSeriesStatus != null && ipSeriesStatus.equals(
            IP_SHELF_STATUS_NORMAL
        ) else
            creationShelfStatus == SHELF_STATUS_NORMAL

    //  父评论是否存在
    fun isParentCommentAvailable() = parentCommentStatus == STATUS_NORMAL

    //  阅读、视频评论所在章节是否删除
    fun isChapterDelAvailable() = chapterIsDel != 1

    /**
     * Example: a normal comment on a listed work whose chapter has chapterIsDel 1 gives false. A
     * null chapterIsDel counts as not deleted.
     */
    val canInteract: Boolean
        get() = isCreationAndIpAvailable() && isCommentAvailable() && isChapterDelAvailable()

    val displayCommentContent: String
        get() = if (isCommentAvailable())
            commentContent
        else
            g.z(R.string.original_comment_has_deleted)

    /**
     * This reduces to isParentCommentAvailable(). When the work is unavailable, the outer test
     * passes only if the parent is available, so the parent text shows exactly when
     * parentCommentStatus is 1.
     */
    val displayParentCommentContent: String
        get() = if (isCreationAndIpAvailable() || isParentCommentAvailable()) if (isParentCommentAvailable()) parentCommentContent else g.z(
            R.string.original_comment_has_deleted
        ) else g.z(R.string.original_comment_has_deleted)

    /**
     * Hidden exactly when displayCommentContent would show the deleted placeholder.
     */
    val shouldHide: Boolean
        get() = !isCommentAvailable()

    /**
     * Gives an empty string when the chosen field is null, for example a series with no
     * ipSeriesName.
     */
    val titleName: String
        get() = (if (isIpSeries) ipSeriesName else creationTitle) ?: ""

    // 如果是IP系列 EntityType=5
    val isIpSeries: Boolean
        get() = entityType?.equals(5) == true
}
