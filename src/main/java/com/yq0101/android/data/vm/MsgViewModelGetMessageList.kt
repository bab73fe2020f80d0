package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

/**
 * The message tab's list: one line per message of the signed-in user, newest first; read on every
 * resume of the tab and on pull-to-refresh.
 */
suspend fun MsgViewModel.getMessageList(): List<String> = RxHttp
    .postRequest("message/list")
    .asResponse<ArrayList<String>>()
    .await()
