package com.yq0101.android.data.api

import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * Whether the creation [contentId] is on the shelf (published and visible); asked before it is
 * shared.
 */
suspend fun checkCreationOnShelf(contentId: String?): Boolean =
    RxHttp.get("creation/checkOnShelf")
        .add("contentId", contentId)
        .toAwaitResponse<Boolean>()
        .await()
