// Stands in for RxHttp's GsonConverter (rxhttp.wrapper.converter).
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import rxhttp.wrapper.utils.GsonUtil

/** Turns response bodies into objects (and objects into JSON) with a Gson. */
class GsonConverter private constructor(val gson: Gson) {

    /** The body as [type]; String types get the raw text. */
    @Suppress("UNCHECKED_CAST")
    fun <T> convert(body: ResponseBody, type: Type): T {
        // Unlike RxHttp's converter, this stub applies no result decoder from the plugins.
        val text = body.string()
        if (type == String::class.java) return text as T
        return gson.fromJson<T>(text, type) ?: throw IllegalStateException("GsonConverter Could not deserialize body as $type")
    }

    fun toJson(value: Any?): String = gson.toJson(value)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(gson: Gson = GsonUtil.buildGson()): GsonConverter = GsonConverter(gson)
    }
}
