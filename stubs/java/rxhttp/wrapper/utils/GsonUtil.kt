// Stands in for RxHttp's GsonUtil (rxhttp.wrapper.utils).
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** RxHttp's default Gson and helpers around it. */
object GsonUtil {
    private val gson: Gson by lazy { buildGson() }

    /** A Gson with RxHttp's defaults (lenient HTML-safe off). */
    @JvmStatic
    fun buildGson(): Gson = GsonBuilder().disableHtmlEscaping().create()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)
}
