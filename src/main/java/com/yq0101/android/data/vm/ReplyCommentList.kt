/*
 * Fetches one page of comments on an entity, paged by a cursorId and cursorScore pair and parsed
 * into an ApiPagerResponse of ReplyCommentBean.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.ReplyCommentBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * chapterIndex and parentId are optional filters. Left at their empty default, they are left out
 * of the form rather than sent blank, and nothing is sent until the returned Await is awaited.
 */
suspend fun ReqBaseViewModel.replyCommentList(
    entityId: String,
    entityType: String,
    cursorId: String,
    cursorScore: String,
    pageSize: Int,
    chapterIndex: String = "",
    parentId: String = "",
) = RxHttp.postForm("comment/list")
    .add("entityId", entityId)
    .add("entityType", entityType)
    .add("cursorId", cursorId)
    .add("cursorScore", cursorScore)
    .add("pageSize", pageSize)
    .run { if (chapterIndex.isNotEmpty()) add("chapterIndex", chapterIndex) else this }
    .run { if (parentId.isNotEmpty()) add("parentId", parentId) else this }
    .toAwaitResponse<ApiPagerResponse<ReplyCommentBean>>()
