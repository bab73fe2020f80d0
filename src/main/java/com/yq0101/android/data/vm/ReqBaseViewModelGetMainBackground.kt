package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

/**
 * Url of the main screen's header background image, as configured on the server; read on every
 * resume of the main screen.
 */
suspend fun ReqBaseViewModel.getMainBackground(): String = RxHttp
    .postRequest("config/mainBackground")
    .asResponse<String>()
    .await()
