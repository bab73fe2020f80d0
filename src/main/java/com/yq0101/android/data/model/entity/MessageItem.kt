/*
 * Holds one row of the message list: a category code, its description, the latest message text and
 * time, and an unread count that can be updated in place.
 */
package com.yq0101.android.data.model.entity

import com.yq0101.android.R

data class MessageItem(
    val aggregateType: Int,
    val aggregateTypeDesc: String = "",
    var message: String = "",
    val lastOperateTimeStr: String = "",
    var unreadCount: Int = 0,
) {
    /**
     * Recomputed on each read by matching aggregateType against the MessageType codes; for
     * example, 30 gives the follow icon, and any unlisted code gives 0, which names no drawable.
     */
    val iconResId: Int
        get() =
            when (aggregateType) {
                MessageType.COMMENT_REPLY.value ->
                    R.drawable.ic_information_comment

                MessageType.LIKE_COLLECT.value ->
                    R.drawable.ic_information_praise

                MessageType.NEW_FOLLOW.value ->
                    R.drawable.ic_information_follow

                // 系统消息
                MessageType.SYSTEM_MESSAGE.value ->
                    R.drawable.ic_information_system

                // 活动消息
                MessageType.ACTIVITY_MESSAGE.value ->
                    R.drawable.ic_information_event

                // 客服消息
                MessageType.SERVICE_MESSAGE.value ->
                    R.drawable.ic_information_customer

                else -> 0
            }
}
