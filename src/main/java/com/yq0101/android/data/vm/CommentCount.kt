/*
 * Posts an entity's ID and type to the comment count endpoint, suspending until the string
 * response arrives.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 计算/文章 评论数
 */
suspend fun commentCount(
    entityId: String, entityType: String, chapterId: String = ""
): String {
    val param = RxHttp.postForm("comment/count")
        .add("entityId", entityId)
        .add("entityType", entityType)
    // The default empty chapterId omits that field.
    if (chapterId.isNotEmpty()) {
        param.add("chapterId", chapterId)
    }
    return param.toAwaitResponse<String>()
        .await()
}
