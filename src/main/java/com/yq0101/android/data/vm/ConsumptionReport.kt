/*
 * Reports a consumption event for one content item, signing the form fields with SHA-256 and
 * sending the hex digest in an x-signature header.
 */
package com.yq0101.android.data.vm

import com.yq0101.android.data.model.entity.AppInitParameResponse
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import java.security.MessageDigest

suspend fun consumptionReport(contentId: String, event: String, sessionId: String): AppInitParameResponse {
    // The same millisecond value serves as both nonce and timestamp.
    val nonce = System.currentTimeMillis()
    val key = "YOUR_SIGNING_KEY"
    val param = RxHttp.postForm("stats/consumption/report")
        .add("contentId", contentId)
        .add("entityType", 8)
        .add("event", event)
        .add("nonce", nonce)
        .add("sessionId", sessionId)
        .add("timestamp", nonce)
        .add("key", key)
    // 签名串包含 nonce 和 key，签名后这两个参数不随请求发送
    val paramString = param.param.bodyParam.map { "${it.key}=${it.value}" }.joinToString("&")
    param.param.bodyParam.remove("nonce")
    param.param.bodyParam.remove("key")
    // Digest input is the joined fields' UTF-8 bytes.
    val digest = MessageDigest.getInstance("SHA-256").digest(paramString.toByteArray())
    // Each byte becomes two lowercase hex digits (-1 becomes ff), 64 characters in all.
    param.addHeader("x-signature", digest.joinToString("") { "%02x".format(it) })
    return param.toAwaitResponse<AppInitParameResponse>()
        .await()
}
