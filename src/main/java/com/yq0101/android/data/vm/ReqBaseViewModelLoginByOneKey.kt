package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.UserInfo

// returns the request as a flow instead of awaiting it
suspend fun ReqBaseViewModel.loginByOneKey(phoneNumber: String, accessCode: String) = RxHttp
    .getRequest("/auth/numberAuth/login")
    .add("phoneNumber", phoneNumber)
    .add("accessCode", accessCode)
    .asResponseFlow<UserInfo>()
