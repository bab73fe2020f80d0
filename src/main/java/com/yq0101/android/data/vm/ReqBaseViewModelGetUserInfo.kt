/*
 * Fetches a user profile as UserInfo, choosing the endpoint by whether userId is empty.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.UserInfo

suspend fun ReqBaseViewModel.getUserInfo(userId: String): Any? {
    // An empty userId requests the caller's own info, and any other value is sent as id.
    return if (userId.isEmpty()) {
        RxHttp
            .getRequest("me/info")
            .asResponse<UserInfo>()
            .await()
    } else {
        RxHttp
            .getRequest("me/publicInfo")
            .add("id", userId)
            .asResponse<UserInfo>()
            .await()
    }
}
