/*
 * Posts a follow action for one member and awaits a string reply, adding source fields only when
 * given.
 */
package com.yq0101.android.data.vm

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

suspend fun followOperate(
    followedMemberId: String,
    followAction: Int,
    sourceEntityType: Int? = null,
    sourceEntityId: String? = null,
): String {
    return RxHttp.postForm("follow/operate")
        .add("followedMemberId", followedMemberId)
        .add("followAction", followAction)
        .apply {
            // A null type is omitted; zero is still sent.
            if (sourceEntityType != null) {
                add("sourceEntityType", sourceEntityType)
            }
            // Both null and empty sourceEntityId are skipped.
            if (!sourceEntityId.isNullOrEmpty()) {
                add("sourceEntityId", sourceEntityId)
            }
        }
        .toAwaitResponse<String>().await()
}
