/*
 * Fetches one cursor-paged page of messages of one aggregate type through a form POST to
 * message/page, suspending until the reply decodes.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.MsgCommBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

internal suspend fun msgTypePageRequest(
    cursorId: String?,
    msgType: Int,
    pageSize: Int
): ApiPagerResponse<MsgCommBean> {
    return RxHttp.postForm("message/page")
        .apply {
            // A null or empty cursorId leaves the field out of the form instead of sending an
            // empty value.
            if (!cursorId.isNullOrEmpty()) {
                this.add("cursorId", cursorId)
            }
        }
        .add("messageAggregateType", msgType)
        .add("pageSize", pageSize)
        .toAwaitResponse<ApiPagerResponse<MsgCommBean>>().await()
}
