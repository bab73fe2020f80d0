/*
 * Sends wxCode to the login endpoint as code and suspends until UserInfo is parsed.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.UserInfo

suspend fun ReqBaseViewModel.loginByWechat(wxCode: String) = RxHttp
    .getRequest("auth/wxLogin")
    .add("code", wxCode)
    .asResponse<UserInfo>()
    .await()
