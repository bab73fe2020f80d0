package com.yq0101.android.data.model.entity

/**
 * 需定位的评论
 */
data class CommentLocateBean(
    val needDeduplicate: Boolean = false,//是否需要去重操作
    val comment: CommentBean,
)
