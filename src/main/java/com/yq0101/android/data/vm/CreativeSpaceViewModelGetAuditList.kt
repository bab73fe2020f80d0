/*
 * Loads a 20-item page of audit records filtered by audit status and author, paging by the view
 * model's keyword (id) and cursorSort (score) cursors.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

suspend fun CreativeSpaceViewModel.getAuditList(
    refresh: Boolean,
    auditStatus: String,
    authorId: String,
    saleStatus: String
): ApiPagerResponse<AssetsBean> {
    // Refresh clears both cursors so the first page is fetched.
    if (refresh) {
        keyword = ""
        cursorSort = ""
    }

    // saleStatus is added only when non-empty, so an empty value leaves that filter off the
    // request.
    return RxHttp
        .get("mobileResourceAudit/list")
        .add("auditStatus", auditStatus)
        .add("authorId", authorId)
        // 排序
        .add("cursorSort", cursorSort)
        // 排序ID
        .add("cursorId", keyword)
        // 每页个数
        .add("pageSize", 20)
        .add("saleStatus", saleStatus, saleStatus.isNotEmpty())
        .toAwaitResponse<ApiPagerResponse<AssetsBean>>()
        .await()
        .apply {
            this.refresh = refresh
            // Unlike the assets list, no pinned-state cursor is kept for this list.
            this@getAuditList.keyword = this.nextCursorId ?: ""
            this@getAuditList.cursorSort = this.nextCursorScore ?: ""
        }
}
