/*
 * Fetches one chapter's info for a creation and suspends until it is parsed as a BookChapterBean.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.ireader.model.bean.BookChapterBean

suspend fun ReqBaseViewModel.getChapterRating(creationId: String, chapterId: String?) = RxHttp
    .getRequest("creation/chapter/info")
    .add("creationId", creationId)
    .apply {
        // A null or blank chapterId is left out of the query.
        chapterId?.takeIf { !it.isBlank() }?.let {
            add("chapterId", it)
        }
    }
    .asResponse<BookChapterBean>()
    .await()
