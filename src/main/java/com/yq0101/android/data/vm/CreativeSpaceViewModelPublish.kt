/*
 * Sends the asset tokens with the IP id to the publish path and returns the String reply.
 */
package com.yq0101.android.data.vm

internal suspend fun publish(ipId: String?, assetList: ArrayList<String>): Any? {
    return com.bumptech.glide.e.X("assets/publish")
        .add("ipId", ipId)
        .add("tokens", assetList)
        .asResponse<String>()
        .await()
}
