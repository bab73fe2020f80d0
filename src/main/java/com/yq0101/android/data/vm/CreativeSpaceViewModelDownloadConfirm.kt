package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.CommResponse
import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Suspends until the server answers the download confirmation for this asset and token; the reply
 * carries the asset's new download count.
 */
suspend fun CreativeSpaceViewModel.downloadConfirm(assetsId: String, token: String): CommResponse {
    return RxHttp
        .get("assets/downloadConfirm")
        .add("assetsId", assetsId)
        .add("token", token)
        .toAwaitResponse<CommResponse>()
        .await()
}
