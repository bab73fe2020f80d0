/*
 * Logs into a chosen account and suspends until the UserInfo reply arrives.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.UserInfo
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * An empty authTicket selects me/switchAccount with targetAccountId; otherwise auth/selectAccount
 * with accountId is used. authTicket is added either way.
 */
suspend fun ReqBaseViewModel.selAccoutnLogin(
    authTicket: String,
    accountId: String
) = RxHttp.postForm(if (authTicket.isEmpty()) "me/switchAccount" else "auth/selectAccount")
    .add("authTicket", authTicket)
    .add(if (authTicket.isEmpty()) "targetAccountId" else "accountId", accountId)
    .toAwaitResponse<UserInfo>()
    .await()
