package json

/** Parses a JSON body into an object of the given class with the app's shared converter. */
object JsonParser {
    @JvmStatic
    fun <T> parse(cls: Class<T>, json: String?): T =
        app.http.util.GsonDeserializer.primitiveAdapters.fromJson(json, cls)
            ?: throw IllegalArgumentException("The string '$json' could not be deserialized to $cls object")
}
