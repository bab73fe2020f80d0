package app.http.util

import java.util.regex.Pattern
import ve.c_2
import wd.s_2
import wd.t_2

/**
 * 根据url和参数，重新构造一个HttpUrl
 * 比如[url]="https://host.example/aa/bb"，[params]中有两个参数cc=11,dd=22，则会返回一个HttpUrl=https://host.example/aa/bb?cc=11&dd=22
 * 参数按list的顺序追加
 */
object UrlUtils {
    @JvmField
    val NO_FLAGS = 0

    @JvmStatic
    fun buildUrl(url: String, params: List<c_2>?): t_2 {
        val httpUrl = s_2().apply { d(null, url) }.b()
        // Null or empty params skip the rebuild and return the parsed url as is.
        if (params.isNullOrEmpty()) return httpUrl
        val tempUrl = httpUrl.f()
        for (param in params) {
            // A null value is passed on as null, not as the text "null".
            tempUrl.a(param.a, param.b?.toString())
        }
        return tempUrl.b()
    }

    init {
        Pattern.compile("(.*/)?(\\.|%2e|%2E){1,2}(/.*)?")
    }
}
