/*
 * Sends category and url to the preCheck path and returns the reply parsed as PreBean.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.PreBean

internal suspend fun preCheck(category: Int, url: String?): Any? {
    return com.bumptech.glide.e.X("assets/preCheck")
        .add("category", category)
        .add("url", url)
        .asResponse<PreBean>()
        .await()
}
