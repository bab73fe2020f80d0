package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ReportOptionResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * The report options: the result of the server's envelope, as a list.
 */
suspend fun ReqBaseViewModel.reportCategories() = RxHttp.get("report/categories")
    .toAwaitResponse<List<ReportOptionResponse>>()
