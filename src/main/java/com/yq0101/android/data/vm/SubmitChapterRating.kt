/*
 * Posts a star rating for one chapter and reads the reply as a String.
 */
package com.yq0101.android.data.vm

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * star is sent as given, with no range check in this code.
 */
suspend fun ReqBaseViewModel.submitChapterRating(
    creationId: String,
    chapterId: String,
    star: Int
) = RxHttp.postForm("creation/chapter/submitRating")
    .add("creationId", creationId)
    .add("chapterId", chapterId)
    .add("star", star)
    .toAwait<String>()
