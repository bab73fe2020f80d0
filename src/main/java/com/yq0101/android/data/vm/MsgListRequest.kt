/*
 * Fetches the message summary with a GET to message/aggregateSummary, suspending until it decodes
 * as a MessageItem list.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.MessageItem
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

internal suspend fun msgListRequest(): List<MessageItem> = RxHttp.get("message/aggregateSummary")
    .toAwaitResponse<List<MessageItem>>().await()
