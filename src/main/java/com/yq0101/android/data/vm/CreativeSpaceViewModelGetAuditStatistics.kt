/*
 * Requests the audit statistics with no parameters and suspends until the CommResponse reply
 * arrives.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommResponse
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

// 审核统计
suspend fun CreativeSpaceViewModel.getAuditStatistics(): CommResponse {
    return RxHttp
        .get("mobileResourceAudit/statistics")
        .toAwaitResponse<CommResponse>()
        .await()
}
