/*
 * Fetches a page of a creator's assets and uses the own-assets endpoint when the creator is the
 * signed-in user. Paging relies on three cursors kept on the view model: keyword holds the id,
 * cursorSort the score, and cursorIsTop the pinned state. Each call sends the stored trio and then
 * replaces it from the reply.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import app.account.AccountManager as UserSession

suspend fun CreativeSpaceViewModel.getAssetsList(
    refresh: Boolean,
    creatorId: String,
    excludeCollectionId: String,
    category: String,
    isTop: String,
    fileType: String,
    pageSize: Int,
): ApiPagerResponse<AssetsBean> {
    // Refresh resets all three cursors together, so the first page is requested with none of them.
    if (refresh) {
        keyword = ""
        cursorSort = ""
        cursorIsTop = ""
    }

    // The request is built from these local copies; the properties change only after the reply
    // arrives.
    val cursorIsTop = this.cursorIsTop
    val cursorId = keyword
    val cursorSort = this.cursorSort
    return RxHttp
        .get(
            // 自己的作品与他人的作品使用不同接口
            if (UserSession.isCurrentUser(creatorId)) "assets/myList" else "assets/creator/list"
        )
        // 作品合集：排除的合集id
        .add("excludeCollectionId", excludeCollectionId)
        // 文件类型
        .add("fileType", fileType)
        // 作品合集：作品类型名称
        .add("category", category)
        // 创建者ID
        .add("creatorId", creatorId)
        // 是否置顶
        .add("isTop", isTop)
        // 置顶游标
        .add("cursorIsTop", cursorIsTop)
        // 排序ID
        .add("cursorId", cursorId)
        // 排序分数
        .add("sortOrder", cursorSort)
        // 每页个数
        .add("pageSize", pageSize)
        .toAwaitResponse<ApiPagerResponse<AssetsBean>>()
        .await()
        .apply {
            // Any null next cursor becomes an empty string, which is the same state a refresh
            // produces.
            this.refresh = refresh
            this@getAssetsList.keyword = this.nextCursorId ?: ""
            this@getAssetsList.cursorSort = this.nextCursorScore ?: ""
            this@getAssetsList.cursorIsTop = this.nextCursorIsTop ?: ""
        }
}
