/*
 * Sends a form POST deleting the comment with the given ID, awaiting a string reply.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

suspend fun commentDelete(commentId: String) = RxHttp.postForm("comment/delete")
    .add("commentId", commentId)
    .toAwaitResponse<String>()
    .await()
