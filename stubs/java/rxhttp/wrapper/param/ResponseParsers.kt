// Part of the RxHttp stand-in (rxhttp.wrapper.param): the generated code's bridge to the app's @Parser class.
@file:JvmName("ResponseParsersKt")

package rxhttp.wrapper.param

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.utils.convertTo

/**
 * RxHttp generates `toAwaitResponse` from the app's parser class. The stand-in finds that class
 * by name ([APP_RESPONSE_PARSER], constructor taking a Type); when it is absent it unwraps the
 * usual envelope itself: `{code, message|msg, result|data}`, code 200 (or 0) means success.
 */
object ResponseParsers {
    const val APP_RESPONSE_PARSER = "com.yq0101.android.app.core.net.parses.ResponseParser"

    @Suppress("UNCHECKED_CAST")
    fun <T> forType(type: Type): Parser<T> {
        val appParser = try {
            Class.forName(APP_RESPONSE_PARSER).getConstructor(Type::class.java).newInstance(type) as? Parser<T>
        } catch (e: ReflectiveOperationException) {
            null
        }
        return appParser ?: EnvelopeParser(type)
    }

    private class EnvelopeParser<T>(private val type: Type) : Parser<T> {
        @Suppress("UNCHECKED_CAST")
        override fun onParse(response: Response): T {
            val json: JsonObject = response.convertTo(JsonObject::class.java)
            val code = json.get("code")?.takeIf { !it.isJsonNull }?.asString
            val message = (json.get("message") ?: json.get("msg"))?.takeIf { !it.isJsonNull }?.asString
            if (code != null && code != "200" && code != "0") throw IllegalStateException(message ?: "code $code")
            val data = json.get("result") ?: json.get("data")
            val gson = RxHttpPlugins.getConverter().gson
            if (type == String::class.java && data != null && data.isJsonPrimitive) return data.asString as T
            return gson.fromJson<T>(data, type)
        }
    }
}

/** Sends the request and parses the result with the app's response parser. */
inline fun <reified T> RxHttp<*, *>.toAwaitResponse(): Await<T> =
    toAwait(ResponseParsers.forType<T>(object : TypeToken<T>() {}.type))
