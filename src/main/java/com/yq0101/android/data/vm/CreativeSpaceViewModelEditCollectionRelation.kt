/*
 * Sends a collection id and a list of asset ids to the collection relation endpoint, then suspends
 * until the raw String reply arrives.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

suspend fun CreativeSpaceViewModel.editCollectionRelation(collectionId: String, assetIds: List<String>): String {
    return RxHttp
        .get("assetsCollection/editRelation")
        .add("collectionId", collectionId)
        .add("assetIds", assetIds)
        .toAwaitResponse<String>()
        .await()
}
