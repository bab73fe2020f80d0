// Stands in for RxHttp's response conversion helpers (rxhttp.wrapper.utils).
@file:JvmName("Converter")

package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

/**
 * The body of this response as `rawType<types...>` (or [rawType] when no type arguments are
 * given), parsed with [RxHttpPlugins]' converter; a non-2xx status throws
 * [HttpStatusCodeException].
 */
fun <T> Response.convertTo(rawType: KClass<*>, vararg types: Type): T {
    val type: Type = if (types.isEmpty()) rawType.java else TypeToken.getParameterized(rawType.java, *types).type
    return convertTo(type)
}

/** The body of this response as [type]. */
fun <T> Response.convertTo(type: Type): T {
    val body = body ?: throw IllegalStateException("response body is null")
    if (!isSuccessful) throw HttpStatusCodeException(this, body.string())
    return RxHttpPlugins.getConverter().convert(body, type)
}
