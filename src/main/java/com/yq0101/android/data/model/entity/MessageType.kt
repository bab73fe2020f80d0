/*
 * Defines the message categories, with codes from 10 to 60 in steps of ten, which MessageItem maps
 * to its icons.
 */
package com.yq0101.android.data.model.entity

import com.yq0101.android.ui.uitl.TabMeunType

/**
 * 消息类型枚举
 */
enum class MessageType(val value: Int) {
    //评论/回复
    COMMENT_REPLY(10),
    //点赞/收藏
    LIKE_COLLECT(20),
    //新增关注
    NEW_FOLLOW(30),
    //系统消息
    SYSTEM_MESSAGE(40),
    //活动消息
    ACTIVITY_MESSAGE(50),
    //客服消息
    SERVICE_MESSAGE(60);

    companion object {
        fun fromValue(value: Int): TabMeunType? {
            return TabMeunType.entries.find { it.value == value }
        }

        /**
         * Works like fromValue, but throws an IllegalArgumentException naming the value instead of
         * returning null.
         */
        fun fromValueOrThrow(value: Int): TabMeunType {
            return fromValue(value)
                ?: throw IllegalArgumentException("Invalid status value: $value")
        }
    }
}
