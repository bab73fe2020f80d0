/*
 * Posts one chapter view with its session ID and duration, returning an Await of the raw String
 * reply that sends only when awaited.
 */
package com.yq0101.android.data.vm

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

suspend fun ReqBaseViewModel.reportChapterView(
    creationId: String,
    chapterId: String,
    sessionId: String,
    duration: Long
) = RxHttp.postForm("creation/chapter/view")
    .add("creationId", creationId)
    .add("chapterId", chapterId)
    .add("sessionId", sessionId)
    .add("duration", duration)
    .toAwait<String>()
