package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 点赞评论
 */
suspend fun commentLike(commentId: String) = RxHttp.postForm("comment/like")
    .add("commentId", commentId)
    .toAwaitResponse<String>()
    .await()
