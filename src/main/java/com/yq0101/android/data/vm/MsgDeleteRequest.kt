/*
 * Deletes messages by posting their ids and aggregate type as a form to message/delete, suspending
 * until the reply decodes as a String.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

internal suspend fun msgDeleteRequest(messageIds: ArrayList<Long>, messageAggregateType:Int): String = RxHttp.postForm("message/delete")
    .add("messageIds", messageIds)
    .add("messageAggregateType", messageAggregateType)
    .toAwaitResponse<String>().await()
