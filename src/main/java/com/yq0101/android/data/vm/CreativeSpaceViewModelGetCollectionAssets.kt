/*
 * Loads one page of assets for a collection or an IP gallery, paging with three cursor values held
 * by the view model. On a reset the cursors are cleared first. The current values are then copied
 * and sent with the filters. The reply's next-cursor fields are stored back for the following
 * call, with null becoming an empty string.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean
import com.yq0101.android.ui.fragment.ip.IpGalleryFragment

internal suspend fun CreativeSpaceViewModel.fetchCollectionAssets(
    reset: Boolean,
    source: String,
    collectionId: String,
    category: String,
    fileType: String,
    sortType: String,
    isTop: String,
    pageSize: Int
): ApiPagerResponse<AssetsBean> {
    // Clearing before the copy below means a reset request goes out with empty cursors.
    if (reset) {
        cursorId = ""
        cursorSort = ""
        cursorIsTop = ""
    }
    val mCursorId = cursorId
    val mCursorSort = cursorSort
    val mCursorIsTop = cursorIsTop

    // 根据不同sourceType采用不同的接口
    val url = if (source == IpGalleryFragment::class.simpleName) {
        "assets/ipAssets/listAssetByIp"
    } else {
        "assetsCollection/assetsByCursor"
    }
    val assetsBeanPagerAwait = com.bumptech.glide.e.X(url)
        .add("isTop", isTop)
        .add("cursorId", mCursorId)
        .add("cursorIsTop", mCursorIsTop)
        .add("pageSize", pageSize)
        .apply {
            if (fileType.isNotEmpty()) {
                add("fileType", fileType)
            }
        }.apply {
            // The IP gallery sends the sort cursor as hotScore, plus category and sortType. Any
            // other source sends it as cursorSort and drops category and sortType.
            if (source == IpGalleryFragment::class.simpleName) {
                add("ipId", collectionId)
                add("hotScore", mCursorSort)
                add("category", category)
                add("sortType", sortType)
            } else {
                add("collectionId", collectionId)
                add("cursorSort", mCursorSort)
            }
        }.asApiPager<AssetsBean>().await()

    assetsBeanPagerAwait.refresh = reset

    cursorId = assetsBeanPagerAwait.nextCursorId ?: ""
    cursorSort = assetsBeanPagerAwait.nextCursorScore ?: ""
    cursorIsTop = assetsBeanPagerAwait.nextCursorIsTop ?: ""

    return assetsBeanPagerAwait
}
