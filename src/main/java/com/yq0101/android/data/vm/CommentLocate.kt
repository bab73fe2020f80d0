/*
 * Asks the comment locate endpoint about one comment ID and suspends until the reply is parsed as
 * a CommentLocateBean.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommentLocateBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

suspend fun commentLocate(commentId: String): CommentLocateBean {
    return RxHttp.postForm("comment/locate")
        .add("commentId", commentId)
        .toAwaitResponse<CommentLocateBean>()
        .await()
}
