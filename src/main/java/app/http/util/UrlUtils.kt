/*
 * Parses the URL string with OkHttp and appends each parameter as an encoded query pair.
 */
package app.http.util

import java.util.regex.Pattern
import app.http.param.UrlParam
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * 根据url和参数，重新构造一个HttpUrl
 * 比如[url]="https://host.example/aa/bb"，[params]中有两个参数cc=11,dd=22，则会返回一个HttpUrl=https://host.example/aa/bb?cc=11&dd=22
 * 参数按list的顺序追加
 */
object UrlUtils {
    @JvmField
    val NO_FLAGS = 0

    @JvmStatic
    fun buildUrl(url: String, params: List<UrlParam>?): HttpUrl {
        // An invalid URL throws IllegalArgumentException here, even when there are no parameters.
        val httpUrl = url.toHttpUrl()
        if (params.isNullOrEmpty()) return httpUrl
        val tempUrl = httpUrl.newBuilder()
        for (param in params) {
            // A null value adds the bare name, giving ?cc with no equals sign.
            tempUrl.addQueryParameter(param.key, param.value?.toString())
        }
        return tempUrl.build()
    }

    init {
        Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?")
    }
}
