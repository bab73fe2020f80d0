/*
 * Loads favourite or liked assets ten at a time, paging by cursorId alone. A reset clears the
 * cursor. The reply's nextCursorId, or an empty string if it is null, is stored for the next call.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.AssetsBean

internal suspend fun CreativeSpaceViewModel.fetchFavoriteOrLikeList(
    reset: Boolean,
    type: String,
    sourceType: String
): ApiPagerResponse<AssetsBean> {
    if (reset) {
        cursorId = ""
    }
    val mCursorId = cursorId

    val assetsBeanPagerAwait = com.bumptech.glide.e.X("assets/favoriteOrLikeList")
        .add("type", type)
        .add("fileType", sourceType)
        .add("assetsCategory", "")
        .add("cursorId", mCursorId)
        .add("pageSize", 10)
        .asApiPager<AssetsBean>().await()

    assetsBeanPagerAwait.refresh = reset

    cursorId = assetsBeanPagerAwait.nextCursorId ?: ""

    return assetsBeanPagerAwait
}
