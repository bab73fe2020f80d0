package app.ext

import d4.f_2
import kotlin.LazyThreadSafetyMode

/**
 * Built once on first use; synchronized so concurrent callers share one instance.
 */
private val gsonLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { buildSafeGson() }

private val gson: f_2 by gsonLazy

fun Any?.toJson2(): String {
    return gson.g(this)
}

/**
 * Java-style access to the shared serializer: [toJson] is [toJson2], [gson] and [parser] expose
 * the same Gson for reading.
 */
object JsonUtils {
    val gson: com.google.gson.Gson get() = gsonLazy.value.gson

    /** The shared Gson, built on first use. */
    val parser: Lazy<com.google.gson.Gson> = lazy { gsonLazy.value.gson }

    @JvmStatic
    fun toJson(src: Any?): String = src.toJson2()

    /** Same as [toJson]. */
    @JvmStatic
    fun toJson2(src: Any?): String = toJson(src)
}
