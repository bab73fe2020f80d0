// Stands in for RxHttp's ICookieJar (rxhttp.wrapper.cookie).
package rxhttp.wrapper.cookie

import okhttp3.CookieJar
import okhttp3.HttpUrl

/** A cookie jar whose cookies can be removed. */
interface ICookieJar : CookieJar {
    fun removeCookie(url: HttpUrl)
    fun removeAllCookie()
}
