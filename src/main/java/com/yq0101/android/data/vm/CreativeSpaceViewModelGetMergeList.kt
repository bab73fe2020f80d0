/*
 * Loads a page of twenty asset collections, from the creator list when isCreator is true and from
 * the user's own list otherwise.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.MergeBean

internal suspend fun CreativeSpaceViewModel.fetchMergeList(
    userId: String,
    isCreator: Boolean
): ApiPagerResponse<MergeBean> {
    // There is no reset here, so the call continues from whatever cursorId and cursorSort the
    // other fetches last stored.
    val mCursorId = cursorId
    val mCursorSort = cursorSort
    val url = if (isCreator) "assetsCollection/creator/list" else "assetsCollection/myList"
    return com.bumptech.glide.e.X(url)
        .add("creatorId", userId)
        .add("cursorId", mCursorId)
        .add("cursorSort", mCursorSort)
        .add("pageSize", 20)
        .asApiPager<MergeBean>()
        .await()
        .also { info ->
            cursorId = info.nextCursorId ?: ""
            cursorSort = info.nextCursorScore ?: ""
        }
}
