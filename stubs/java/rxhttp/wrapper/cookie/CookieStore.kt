// Stands in for RxHttp's CookieStore (rxhttp.wrapper.cookie): cookies kept in memory and in a directory.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * Keeps cookies per host in memory and, when [directory] is given, one file per host there
 * (one Set-Cookie line per cookie). Expired cookies are dropped on load.
 */
class CookieStore @JvmOverloads constructor(private val directory: File? = null) : ICookieJar {
    private val cookies = HashMap<String, MutableList<Cookie>>()

    private fun fileOf(host: String): File? = directory?.let { File(it, host.replace(Regex("[^A-Za-z0-9._-]"), "_")) }

    private fun load(url: HttpUrl): MutableList<Cookie> = cookies.getOrPut(url.host) {
        val list = ArrayList<Cookie>()
        fileOf(url.host)?.takeIf { it.isFile }?.readLines()?.forEach { line ->
            Cookie.parse(url, line)?.let { if (it.expiresAt > System.currentTimeMillis()) list.add(it) }
        }
        list
    }

    private fun save(url: HttpUrl, list: List<Cookie>) {
        val file = fileOf(url.host) ?: return
        try {
            file.parentFile?.mkdirs()
            file.writeText(list.filter { it.persistent }.joinToString("\n") { it.toString() })
        } catch (e: Exception) {
            android.util.Log.w("CookieStore", "could not save cookies", e)
        }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = load(url)
        for (cookie in cookies) {
            list.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
            list.add(cookie)
        }
        save(url, list)
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return load(url).filter { it.expiresAt > now && it.matches(url) }
    }

    @Synchronized
    override fun removeCookie(url: HttpUrl) {
        cookies.remove(url.host)
        fileOf(url.host)?.delete()
    }

    @Synchronized
    override fun removeAllCookie() {
        cookies.clear()
        directory?.listFiles()?.forEach { it.delete() }
    }
}
