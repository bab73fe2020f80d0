package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** A configured JSON converter (wraps a [Gson] built by [RetrofitBuilder]). */
class Retrofit(@JvmField val gson: Gson) {
    /**
     * Null or empty JSON gives null rather than throwing.
     */
    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)

    fun <T> fromJson(json: String?, cls: Class<T>): T? = gson.fromJson(json, cls)

    fun toJson(value: Any?): String = gson.toJson(value)
}
