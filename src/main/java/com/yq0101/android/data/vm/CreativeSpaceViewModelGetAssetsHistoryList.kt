/*
 * Loads a 10-item page of browsing history for one content type, using the view model's keyword as
 * the time cursor.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.HistoryBean
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

// 打开历史记录
suspend fun CreativeSpaceViewModel.getAssetsHistoryList(
    entityType: String,
    refresh: Boolean
): ApiPagerResponse<HistoryBean> {
    // Refreshing clears the cursor, so the request starts from the first page.
    if (refresh) keyword = ""
    return RxHttp
        .get("browsing-history/list")
        // 内容类型
        .add("entityType", entityType)
        // 创建ID游标
        .add("lastUpdateTime", keyword)
        // 每页个数
        .add("pageSize", 10)
        .toAwaitResponse<ApiPagerResponse<HistoryBean>>()
        .await()
        .apply {
            this.refresh = refresh
            // A null next cursor is stored as an empty string, the same value a refresh sends.
            this@getAssetsHistoryList.keyword = nextCursorId ?: ""
        }
}
