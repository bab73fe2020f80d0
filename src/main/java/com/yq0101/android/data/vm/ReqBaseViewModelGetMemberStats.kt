/*
 * Posts to the member stats endpoint and suspends until a CommResponse is parsed.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp

import com.yq0101.android.data.model.entity.CommResponse

suspend fun ReqBaseViewModel.getMemberStatsStats(memberId: String?) =
    RxHttp.postRequest("me/getMemberStats")
        .apply {
            // A null memberId leaves the parameter out.
            memberId?.let {
                add("memberId", it)
            }
        }.asResponse<CommResponse>()
        .await()
