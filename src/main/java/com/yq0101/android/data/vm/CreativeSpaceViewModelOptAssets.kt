/*
 * Maps an asset operation to a server path, sends the selected ids and returns the awaited String
 * response. Which set of paths is used depends on isSingleMerge, meaning whether the action runs
 * inside one collection.
 */
package com.yq0101.android.data.vm

import app.account.AccountManager
import com.yq0101.android.ui.uitl.AssetsOptType

internal suspend fun optAssets(
    type: AssetsOptType,
    tokenList: ArrayList<String>,
    isSingleMerge: Boolean,
    assetsId: String?
): Any? {

    val url: String = if (isSingleMerge) {
        when (type) {
            AssetsOptType.TO_TOP -> "assetsCollection/topAsset"
            AssetsOptType.CANCEL_TOP -> "assetsCollection/cancelTopAsset"
            AssetsOptType.TO_BOTTOM -> "assetsCollection/bottomAsset"
            // Inside a collection, deleting removes the assets from that collection. When
            // AccountManager.isLevel4() is true it uses the batch delete path instead.
            AssetsOptType.DEl -> if (AccountManager.isLevel4()) "assets/deleteBatch" else "assetsCollection/removeAssets"
            AssetsOptType.DEl_MERGE -> "assetsCollection/delete"
        }
    } else {
        when (type) {
            AssetsOptType.TO_TOP -> "assets/topAsset"
            AssetsOptType.CANCEL_TOP -> "assets/cancelTopAsset"
            AssetsOptType.TO_BOTTOM -> "assets/bottomAsset"
            AssetsOptType.DEl -> "assets/deleteBatch"
            else -> ""
        }
    }

    return com.bumptech.glide.e.X(url)
        .apply {
            // Deleting a collection sends tokenList as ids. Every other operation sends it as
            // assetIds and, inside a collection, adds assetsId as collectionId, which may be null.
            if (type == AssetsOptType.DEl_MERGE) {
                add("ids", tokenList)
            } else {
                add("assetIds", tokenList)
                if (isSingleMerge) {
                    add("collectionId", assetsId)
                }
            }
        }
        .asResponse<String>()
        .await()
}
