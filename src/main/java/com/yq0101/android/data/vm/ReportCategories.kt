package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ReportOptionResponse
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Parses the response body as a list of report options.
 */
suspend fun ReqBaseViewModel.reportCategories() = RxHttp.get("report/categories")
    .toAwait<List<ReportOptionResponse>>()
