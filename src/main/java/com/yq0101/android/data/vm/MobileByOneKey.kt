/*
 * Posts the login token to auth/numberAuth/getMobile and returns a Flow of CommResponse that sends
 * only when collected.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommResponse
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

fun ReqBaseViewModel.mobileByOneKey(
    loginToken: String
) = RxHttp.postForm("auth/numberAuth/getMobile").add("token", loginToken).toFlow<CommResponse>()
