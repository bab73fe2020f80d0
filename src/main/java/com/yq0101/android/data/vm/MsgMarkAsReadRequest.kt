/*
 * Marks messages of one aggregate type as read through a form POST to message/markAsRead.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.FollowBean
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * markAll is always sent as true, so the whole type is marked rather than single messages.
 */
internal suspend fun msgMarkAsReadRequest(msgType:Int): ApiPagerResponse<FollowBean> = RxHttp.postForm("message/markAsRead")
    .add("messageAggregateType", msgType)
    .add("markAll",  true)
    .toAwaitResponse<ApiPagerResponse<FollowBean>>().await()
