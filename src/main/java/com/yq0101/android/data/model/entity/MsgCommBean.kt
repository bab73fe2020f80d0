/*
 * Holds one notification message and derives its display text from two codes: messageType picks
 * the like or collect path, and entityType picks drama or IP drama. Only likeCollectDetail is read
 * here, and getContent and getSourceMsg return an empty string for every other message type.
 */
package com.yq0101.android.data.model.entity

import com.bumptech.glide.g
import com.yq0101.android.R

data class MsgCommBean(
    val id: String = "",
    val messageType: Int = 0,
    val messageTypeDesc: String = "",
    val entityType: Int = 0,//运营实体类型  2-短剧；5-IP短剧
    val entityTypeName: String = "",
    val senderMemberId: String = "",
    val senderAvatar: String = "",
    val senderNickname: String = "",
    val operateTime: String = "",
    val lastOperateTimeStr: String = "",
    val isRead: Int = 0,
    val commentDetail: MsgCommentReplayBean? = null,
    val likeCollectDetail: LikeCollectBean? = null,
    val followDetail: FollowBean? = null,
    val systemDetail: SystemMessageBean? = null
) {

    /**
     * 是否是喜欢消息
     */
    fun isLike(): Boolean {
        return messageType == MessageSubType.LIKE.value
    }

    /**
     * 是否为短剧
     */
    fun isDrama(): Boolean {
        return entityType == 2
    }

    /**
     * 是否为IP短剧
     */
    fun isIpSeries(): Boolean {
        return entityType == 5
    }

    /**
     * 内容信息
     */
    fun getContent(): String {
        if (messageType == MessageSubType.COLLECT.value) {
            // Collect messages join the entity type label and the work title with a full-width
            // colon.
            return "${entityTypeName}：${likeCollectDetail?.creationTitle}"
        }
        if (messageType == MessageSubType.LIKE.value) {
            return likeCollectDetail?.commentContent ?: ""
        }
        return ""
    }

    /**
     * 消息来源信息
     */
    fun getSourceMsg(): String {
        // Only like messages carry a source line.
        if (messageType != MessageSubType.LIKE.value) {
            return ""
        }
        // Type 2 (drama) selects the chapter string, any other type, IP drama included, selects
        // the set string; a missing detail gives an empty title and index 0.
        return if (entityType == 2) {
            g.A(
                R.string.from_source_chapter,
                entityTypeName,
                likeCollectDetail?.creationTitle ?: "",
                likeCollectDetail?.chapterIndex ?: 0
            )
        } else {
            g.A(
                R.string.from_source_set,
                entityTypeName,
                likeCollectDetail?.creationTitle ?: "",
                likeCollectDetail?.chapterIndex ?: 0
            )
        }
    }
}
