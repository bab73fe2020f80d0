/*
 * Submits a report against an entity, and optionally its member, reading the reply through
 * toAwaitResponse as a String.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * The three required fields are always added. reportedMemberId is added only when non-empty, and
 * reportReason only when it is neither null nor empty, so the default leaves it out.
 */
suspend fun ReqBaseViewModel.reportSubmit(
    reportedEntityId: String,
    reportType: String,
    reportedEntityType: String,
    reportedMemberId: String,
    reportReason: String? = "",
) = RxHttp.postForm("report/submit")
    .add("reportType", reportType)//举报类型
    .add("reportedEntityType", reportedEntityType)//被举报实体类型
    .add("reportedEntityId", reportedEntityId)//被举报实体ID
    .run { if (reportedMemberId.isNotEmpty()) add("reportedMemberId", reportedMemberId) else this }//被举报实体用户ID
    .run { if (!reportReason.isNullOrEmpty()) add("reportReason", reportReason) else this }//举报原因
    .toAwaitResponse<String>()
