/*
 * Queries the follow relation with one followed member by GET, suspending until the reply is
 * parsed into a CommResponse.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

suspend fun followRelation(
    followedMemberId: String
): CommResponse {
    return RxHttp.get("follow/relation")
        .add("followedMemberId", followedMemberId)
        .toAwaitResponse<CommResponse>()
        .await()
}
