package json

import java.lang.reflect.Type

/** Parses JSON with the app's shared converter (lenient string and number handling). */
object GsonDeserializer {
    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? =
        app.http.util.GsonDeserializer.primitiveAdapters.fromJson<Any?>(json, type)
}
