package com.yq0101.android.data.model.entity

/**
 * 消息中心
 **/
data class SystemMessageBean(
    val id: String,
    val messageTitle: String,
    val messageContent: String,
    val time: Long,
    val timeText: String,
    val type: String,
)
