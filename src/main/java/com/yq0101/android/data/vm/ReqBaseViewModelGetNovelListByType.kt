/*
 * Loads one page of ten novels, either from collections by cursor or from recommendations by page
 * number, and moves the view model's shared paging state forward once a response arrives.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.NovelResponse

suspend fun ReqBaseViewModel.getNovelListByType(
    isCollection: Boolean,
    typeId: String?,
    isRefresh: Boolean
): ApiPagerResponse<NovelResponse> {
    // Each branch keeps its own paging state: keyword holds the collection cursor, and pageIndex
    // holds the recommendation page.
    return if (isCollection) {
        val id = keyword
        RxHttp.getRequest("collect/listMyCollectCursor")
            .add("entityType", typeId ?: "")
            .add("cursorId", id)
            .add("pageSize", 10).asResponse<ApiPagerResponse<NovelResponse>>().await()
            .apply {
                refresh = isRefresh
                // the next request continues from the cursor returned here
                keyword = nextCursorId ?: ""
            }
    } else {
        RxHttp.getRequest("discover/recommendations/list")
            .add("pageNum", pageIndex)
            .add("pageSize", 10)
            .add("categoryId", typeId)
            .asResponse<ApiPagerResponse<NovelResponse>>().await().apply {
                // This runs only after await returns, so a failed request leaves pageIndex on the
                // same page.
                pageIndex++
            }
    }
}
