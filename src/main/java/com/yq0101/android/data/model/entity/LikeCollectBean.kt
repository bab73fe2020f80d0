/*
 * Holds one like or collect message item and turns its status fields into display text. The server
 * fields describe a comment and the creation, chapter or ip series it belongs to. entityType,
 * entityTypeName and messageType are filled in locally afterwards and steer every branch. The
 * checks isLike, isCommentAvailable and isCreationAndIpAvailable feed canInteract, shouldHide and
 * the two span-building methods, which mark removed or deleted targets in a red color.
 */
package com.yq0101.android.data.model.entity

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.bumptech.glide.g
import com.yq0101.android.R
import spannable.SpannableBuilder as SpanTextBuilder

/**
 * The local fields are var so they can be set after construction; while they are still null,
 * isLike and isIpSeries both return false.
 */
data class LikeCollectBean(
    val commentContent: String,//评论内容
    val creationTitle: String,//内容标题
    val targetType: Int,//所属类型 2-章节
    val commentStatus: Int,//1 	表示该评论未被删除
    val creationId: String,
    val commentId: String,
    val chapterIndex: String? = null,//targetType =2 时,的章节index
    val chapterTitle: String? = null,//targetType =2 时,的章节名
    val chapterId: String? = null,//targetType =2 时,的章节id
    val ipSeriesId: String? = null,
    val ipSeriesName: String? = null,
    val creationShelfStatus: Int, // 1 	在架
    val ipSeriesStatus: Int? = null, // 30	上架

    val chapterIsDel: Int? = null, // 删除状态1已删


    //以下为本地附加字段
    var entityType: Int? = null,//实体类型 2-短视频作品 5-ip
    var entityTypeName: String? = null,
    var messageType: Int? = null//消息类型
) {

    fun isLike(): Boolean {
        return messageType == 3
    }

    fun isIpSeries(): Boolean {
        return entityType == 5
    }

    fun isCommentAvailable(): Boolean {
        return commentStatus == STATUS_NORMAL
    }

    /**
     * 作品或ip是否在架可用
     */
    fun isCreationAndIpAvailable(): Boolean {
        // An ip series is judged only by ipSeriesStatus, so a null status counts as unavailable,
        // and creationShelfStatus is ignored in that case.
        if (entityType == 5) {
            return ipSeriesStatus == IP_SHELF_STATUS_NORMAL
        }
        return creationShelfStatus == SHELF_STATUS_NORMAL
    }

    /**
     * Both the target and the comment must be available; for example, commentStatus 1 on an ip
     * series with ipSeriesStatus 30 gives true.
     */
    val canInteract: Boolean
        get() = isCreationAndIpAvailable() && isCommentAvailable()

    /**
     * 评论不可用时隐藏
     */
    val shouldHide: Boolean
        get() = !isCommentAvailable()

    /**
     * 根据目标类型,返回合适的标题,只有ip系列取ip的名字,作品(和短视频章节)都取作品的标题
     */
    val titleName: String
        get() = (if (isIpSeries()) ipSeriesName else creationTitle)
            .orEmpty()

    fun getDisplayCommentContent(): SpannableString {
        val spanStrBuilder = SpannableStringBuilder("")

        // A like shows the comment text or a deleted notice, and this branch never checks whether
        // the creation or ip is still on the shelf.
        if (isLike()) {
            if (isCommentAvailable()) {
                spanStrBuilder.append(commentContent)
            } else {//评论已被删除
                spanStrBuilder.append(
                    g.z(R.string.original_comment_has_deleted)
                )
            }
        } else if (isCreationAndIpAvailable().not()) {
            //如果收藏的是下架作品或者下架ip
            spanStrBuilder.append(entityTypeName.toString())
                .append(":")
            val showText = if (isIpSeries())
                g.z(R.string.ip_the_work_has_been_taken_down)
            else g.z(R.string.the_work_has_been_taken_down)
            val color = g.u(R.color.FA5151)
            // start and end bracket only the appended notice, so the red span leaves the type name
            // and colon in the default color.
            val start = spanStrBuilder.length
            spanStrBuilder.append(
                showText
            )
            val end = spanStrBuilder.length
            spanStrBuilder.setSpan(
                ForegroundColorSpan(color), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // This branch joins with a full-width colon and uses titleName, so an ip series shows
            // its ip name, while the unavailable branch above uses an ASCII colon.
            spanStrBuilder.append(entityTypeName + "：" + titleName)
        }
        // The builder's text and spans are wrapped into the returned SpannableString.
        return SpannableString(spanStrBuilder)
    }

    fun getDisplayCreationInfo(): SpannableString {
        val builder = SpanTextBuilder("")
        // Available targets get a source line built from entityTypeName, which becomes empty when
        // null, and titleName.
        if (isCreationAndIpAvailable()) {
            builder.append(
                g.A(
                    R.string.msg_from_to,
                    entityTypeName ?: "",
                    titleName
                )
            )
            // Chapter detail is added only when targetType is 2, after a middle dot separator.
            if (targetType == 2) {
                builder.append("·")

                // A null entityType also takes this branch, so only entityType 2 uses the video
                // wording.
                if (entityType != 2) {
                    // A null chapterIsDel counts as not deleted; only the value 1 shows the red
                    // notice.
                    if (chapterIsDel != 1) {
                        // The full-width colon is stripped from the formatted index text before it
                        // is appended.
                        builder.append(
                            g.A(R.string.chapter_index, chapterIndex ?: "")
                                .replace("：", "")
                        )
                    } else {
                        builder.appendColored(g.u(R.color.FA5151), g.z(R.string.deleted_chapter))
                    }
                } else {
                    // 短视频章节
                    if (chapterIsDel != 1) {
                        builder.append(
                            g.A(
                                R.string.chapter_video_index,
                                chapterIndex ?: ""
                            )
                                .replace("：", "")
                        )
                    } else {
                        builder.appendColored(
                            g.u(R.color.FA5151),
                            g.z(R.string.deleted_video)
                        )
                    }
                }

            }
        } else {//作品已下架
            // For a taken-down target, a like keeps the source prefix with an empty title, while a
            // collect shows the title plus a full-width colon before the red notice.
            val title = if (isLike()) {
                g.A(R.string.msg_from_to, entityTypeName
                    ?: "", "")
            } else {
                titleName + "："
            }
            builder.append(title)
            builder.appendColored(
                g.u(R.color.FA5151), g.z(
                    if (entityType == 5)
                        R.string.ip_the_work_has_been_taken_down
                    else R.string.the_work_has_been_taken_down
                )
            )
        }
        return builder.build()
    }

    companion object {
        /**
         * Compared with commentStatus by isCommentAvailable.
         */
        const val STATUS_NORMAL = 1

        const val SHELF_STATUS_NORMAL = 1

        /**
         * Compared with ipSeriesStatus, while SHELF_STATUS_NORMAL is compared with
         * creationShelfStatus.
         */
        const val IP_SHELF_STATUS_NORMAL = 30
    }
}
