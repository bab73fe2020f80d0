package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.CommentBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 *
 * @param entityId     实体 ID
 * @param entityType   实体类型
 * @param chapterIndex 章节索引
 * @param chapterId    章节 ID，仅在 chapterIndex 不为空时发送
 * @param includeChildren
 * 是否包含子评论，默认 false，即不包含子评论
 * @param parentId     父评论 ID，为空时不发送
 * @param cursorId 分页游标（数据 ID）。 cursorId 和 cursorScore 用做分页
 * @param cursorScore  分页游标（热度分数）
 * @param sort         排序类型，为空时不发送
 * @param pageSize     每页大小，不大于 0 时不发送
 */
suspend fun commentList(
    entityId: String, entityType: String, chapterIndex: String = "",
    chapterId: String = "", includeChildren: Boolean = false,
    parentId: String = "", cursorId: String = "",
    cursorScore: String = "", sort: String = "",
    pageSize: Int = 0,
): ApiPagerResponse<CommentBean> {
    // cursorId and cursorScore are always posted, even as empty strings when left at their
    // defaults.
    val param = RxHttp.postForm("comment/list")
        .add("entityId", entityId)
        .add("entityType", entityType)
        .add("cursorId", cursorId)
        .add("cursorScore", cursorScore)
    if (parentId.isNotEmpty()) {
        param.add("parentId", parentId)
    }
    // A zero or negative pageSize is omitted, so no size field is posted.
    if (pageSize > 0) {
        param.add("pageSize", pageSize)
    }
    if (sort.isNotEmpty()) {
        param.add("sort", sort)
    }
    if (chapterIndex.isNotEmpty()) {
        param.add("chapterIndex", chapterIndex)
    }
    // chapterId is gated on chapterIndex, not on itself: with chapterIndex set, an empty chapterId
    // is still sent.
    if (chapterIndex.isNotEmpty()) {
        param.add("chapterId", chapterId)
    }
    // includeChildren is only ever sent as true; false means leaving the field out.
    if (includeChildren) {
        param.add("includeChildren", true)
    }
    return param
        .toAwaitResponse<ApiPagerResponse<CommentBean>>()
        .await()
}
