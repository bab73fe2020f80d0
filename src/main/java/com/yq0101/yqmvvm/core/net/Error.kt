/*
 * Request failure kinds, each pairing a numeric key with a display message.
 */
package com.yq0101.yqmvvm.core.net

import com.yq0101.yqmvvm.R
import com.yq0101.yqmvvm.ext.util.getStringExt

enum class Error constructor(private val code: Int, private val err: String) {
    /**
     * Resolved from string resources once, when the enum class first loads.
     */
    UNKNOWN(1000, getStringExt(R.string.helper_req_fail_tip)),
    PARSE_ERROR(1001, "数据解析错误，请稍后再试"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    SSL_ERROR(1004, "证书出错，请稍后再试"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试");

    val key: Int
        get() = code
    val value: String
        get() = err
}
