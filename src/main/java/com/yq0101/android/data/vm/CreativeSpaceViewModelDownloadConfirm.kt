package com.yq0101.android.data.vm

import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Suspends until the server answers the download confirmation for this asset and token; the reply
 * is read as a Boolean.
 */
suspend fun CreativeSpaceViewModel.downloadConfirm(assetsId: String, token: String): Boolean {
    return RxHttp
        .get("assets/downloadConfirm")
        .add("assetsId", assetsId)
        .add("token", token)
        .toAwait<Boolean>()
        .await()
}
