/*
 * Fetches one ten-item page of either followed members or fans from cursorId and parses it into
 * FollowBean pages.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.FollowBean

suspend fun ReqBaseViewModel.listFollowOrFans(
    cursorId: String,
    memberId: String,
    followedMemberNickname: String?,
    isFollow: Boolean
) = RxHttp
    .getRequest(if (isFollow) "follow/followPage" else "follow/fansPage")
    .add("cursorId", cursorId)
    .add("pageSize", 10)
    .apply {
        // An empty memberId leaves the parameter out.
        if (memberId.isNotEmpty()) {
            add("memberId", memberId)
        }
        // The nickname filter is added only for the follow list.
        if (isFollow) {
            add("followedMemberNickname", followedMemberNickname)
        }
    }
    .asResponse<ApiPagerResponse<FollowBean>>()
    .await()
