/*
 * Searches IP entries by name, ten per page, parsed into an ApiPagerResponse of IpResponse.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.ApiPagerResponse
import com.yq0101.android.data.model.entity.IpResponse
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * pageNum is read from pageIndex rather than passed in. enableAsset is skipped when null or empty,
 * and isOfficialAccount only when null, so false is still sent.
 */
suspend fun ReqBaseViewModel.searchIpByName(
    name: String,
    isOfficialAccount: Boolean? = null,
    enableAsset: String? = null,
) = RxHttp.postForm("coreIpSeries/searchIpByName")
    .add("pageNum", pageIndex)
    .run { if (enableAsset?.isNotEmpty() == true) add("enableAsset", enableAsset) else this }
    .add("pageSize", 10)
    .run { if (isOfficialAccount != null) add("isOfficialAccount", isOfficialAccount) else this }
    .add("name", name)
    .toAwaitResponse<ApiPagerResponse<IpResponse>>()
