/*
 * Lists the message subtypes, each with the integer code it is sent as, from 1 for comment to 6
 * for system.
 */
package com.yq0101.android.data.model.entity

import com.yq0101.android.ui.uitl.TabMeunType

/**
 * 消息子类型枚举
 */
enum class MessageSubType(val value: Int)  {
    COMMENT(1), //评论
    REPLY(2), //回复
    LIKE(3), //赞
    COLLECT(4), //收藏
    FOLLOW(5), //关注
    SYSTEM(6); //系统消息

    companion object  {
        fun fromValue(value: Int): TabMeunType? {
            return TabMeunType.entries.find { it.value == value }
        }

        /**
         * Turns a failed lookup into an IllegalArgumentException that carries the rejected value.
         */
        fun fromValueOrThrow(value: Int): TabMeunType {
            return fromValue(value) ?: throw IllegalArgumentException("Invalid status value: $value")
        }
    }
}
