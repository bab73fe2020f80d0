/*
 * Turns an OkHttp response into a typed value and trims request parameters of keys configured as
 * excluded. parseBody branches on success: a successful body becomes a buffered ResponseBody, a
 * Bitmap, a String or a Gson-deserialized object, while a failed one is rethrown as
 * HttpStatusCodeException, and every path closes the body. The exclusion helpers read
 * RxHttpPlugins.getExcludeCacheKeys on each call and return their input untouched when that set is
 * empty. The remaining helpers deserialize a string with shared adapters, unwrap OkResponse<T>
 * types, and test for blank JSON text.
 */
package app.http.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.JsonSyntaxException
import d4.i_2
import d4.j
import d4.k
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import app.http.param.UrlParam
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.converter.GsonConverter
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.exception.HttpStatusCodeException

/**
 * Json解析（反序列化）工具类
 */
object JsonParser {
    @JvmField
    val KIND_ZERO: InOut = InOut(0)
    @JvmField
    val KIND_ONE: InOut = InOut(1)
    @JvmField
    val KIND_TWO: InOut = InOut(2)
    @JvmField
    val KIND_THREE: InOut = InOut(3)
    @JvmField
    val KIND_FOUR: InOut = InOut(4)

    /**
     * 解析body并反序列化，其中[res]不允许为null
     * @param res code必须是successful或者failed
     * @param type 数据类型
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parseBody(res: Response, type: Type): Any? {
        // A response without a body throws NullPointerException here, before either branch runs.
        val body = res.body!! // body不允许为null
        return if (res.isSuccessful) {
            // Class identity is compared, so only exactly ResponseBody takes this path, not a
            // subtype.
            if (type === ResponseBody::class.java) {
                try {
                    // A buffered copy, readable after the original body is closed.
                    return body.bytes().toResponseBody(body.contentType())
                } finally {
                    body.close()
                }
            }
            // No body decoder is installed, so a Bitmap is decoded straight from the bytes.
            if (type === Bitmap::class.java) {
                try {
                    val inputStream = body.byteStream()
                    // BitmapFactory returns null for undecodable bytes, and that null is returned
                    // as is rather than raised.
                    return BitmapFactory.decodeStream(inputStream)
                } finally {
                    body.close()
                }
            }

            // 请求头data-decrypt为"false"时不解密
            val request = res.request
            // Only the exact text "false" matches; a missing header or any other value keeps the
            // string path below.
            val decryptDisabled = "false" == request.header("data-decrypt")

            // The converter RequestBuilder put on the request as a tag, else the shared one.
            val converter = (request.tag(GsonConverter::class.java) ?: RxHttpPlugins.getConverter()).gson

            // The finally closes the body even when Gson throws or the String early return fires.
            try {
                // With the header set to false and a non-String type, Gson reads straight from the
                // char stream; otherwise the whole body is read into memory first.
                val result: Any? = if (decryptDisabled && type !== String::class.java) {
                    val charStream = body.charStream()
                    converter.fromJson<Any>(charStream, type)
                } else {
                    val respStr = body.string()
                    if (type === String::class.java) {
                        return respStr
                    }
                    converter.fromJson<Any>(respStr, type)
                }
                // Gson yields null for an empty body or the literal null, which becomes
                // IllegalStateException instead of a null result.
                result ?: throw IllegalStateException("GsonConverter Could not deserialize body as $type")
            } finally {
                body.close()
            }
        } else {
            try {
                // A non-successful response always throws; its bytes are buffered first, so the
                // exception still carries a readable body after the original is closed.
                val respBody = body.bytes().toResponseBody(body.contentType())
                val builder = res.newBuilder()
                builder.body(respBody)
                throw HttpStatusCodeException(builder.build())
            } finally {
                body.close()
            }
        }
    }

    /**
     * 移除被排除的参数，Map和JsonObject只在过滤后为空时整项移除
     */
    @JvmStatic
    fun <T : Any> removeExcludedItems(params: List<T>?): List<T>? {
        if (params == null) return null
        val filterKeys = RxHttpPlugins.getExcludeCacheKeys()
        // With no excluded keys the same list instance is returned, not a copy.
        if (filterKeys.isEmpty()) return params
        val newParams: MutableList<T> = ArrayList()
        for (item in params) {
            if (item is UrlParam) {
                if (!filterKeys.contains(item.key)) {
                    newParams.add(item)
                }
            } else if (item is Map<*, *>) {
                val filterItem: Map<*, *>? = removeExcludedKeys(item)
                // A map is dropped only when filtering empties it: with token excluded, {token=1}
                // disappears while {token=1, a=2} is kept as {a=2}.
                if (filterItem != null && filterItem.size > 0) {
                    // The filtered copy, without the excluded keys, is what gets added.
                    @Suppress("UNCHECKED_CAST")
                    newParams.add(filterItem as T)
                }
            } else if (item is k) {
                val filterItem: k? = removeExcludedKeys(item)
                // k items follow the same rule, kept only while filterItem.a.d is above zero.
                if (filterItem != null && filterItem.a.d > 0) {
                    @Suppress("UNCHECKED_CAST")
                    newParams.add(filterItem as T)
                }
            } else {
                // Any other item type is kept unchanged.
                newParams.add(item)
            }
        }
        return newParams
    }

    @JvmStatic
    fun removeExcludedKeys(params: Map<*, *>?): Map<*, *>? {
        params ?: return null

        val filterKeys = RxHttpPlugins.getExcludeCacheKeys()
        if (filterKeys.isEmpty()) return params

        // Keys are compared and stored by toString, in original order; two keys with the same text
        // collapse into one, the later value winning.
        val newParams: MutableMap<String, Any?> = LinkedHashMap()
        for (item in params) {
            if (filterKeys.contains(item.key.toString())) continue
            newParams[item.key.toString()] = item.value
        }
        return newParams
    }

    private fun removeExcludedKeys(params: k?): k? {
        params ?: return null

        val filterKeys = RxHttpPlugins.getExcludeCacheKeys()
        if (filterKeys.isEmpty()) return params

        val newParams = k()
        params.a.entries
            .forEach {
                if (filterKeys.contains(it.key)) return@forEach

                // Null values are stored as j.a rather than null.
                newParams.a[it.key] = it.value ?: j.a
            }
        return newParams
    }

    /**
     * json转obj
     */
    @JvmStatic
    fun <T> fromJson(cls: Class<T>, json: String?): T {
        // A null json string, or one that deserializes to null, ends in JsonSyntaxException, so
        // callers never get null back.
        val result: T? = GsonDeserializer.primitiveAdapters.fromJson(json, cls)
        return result
            ?: throw JsonSyntaxException(
                "The string '$json' could not be deserialized to $cls object"
            )
    }

    /**
     * 拆包装类OkResponse，比如OkResponse<List<T>>，获取[List<T>]，不是包装类返回null
     */
    @JvmStatic
    fun unwrapWrapperType(type: Type?): Type? {
        // Only a directly parameterized OkResponse unwraps: OkResponse<List<User>> gives
        // List<User>, while List<User> gives null.
        if (type is ParameterizedType) {
            if (type.rawType === OkResponse::class.java) {
                return type.actualTypeArguments[0]
            }
        }
        return null
    }


    /**
     * @param element Json元素
     * @return 是否为 `null` 或者 ""
     */
    @JvmStatic
    fun isBlankJson(element: i_2): Boolean {
        try {
            // Any exception thrown by j() counts as not blank, and only the exact texts "" and
            // "null" count as blank.
            val text = element.j()
            return "".equals(text) || "null".equals(text)
        } catch (e: Exception) {
        }
        return false
    }
}
