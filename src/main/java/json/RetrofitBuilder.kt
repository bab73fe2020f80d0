package json

import com.google.gson.GsonBuilder
import com.google.gson.InstanceCreator
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import java.lang.reflect.Type

/**
 * Collects converter settings and builds a [Retrofit] converter: HTML escaping on/off and custom
 * adapters per type (Gson TypeAdapter, JsonSerializer/Deserializer or InstanceCreator).
 */
class RetrofitBuilder {
    @JvmField
    var escapeHtml: Boolean = true

    @JvmField
    var serializeNulls: Boolean = false

    /**
     * Keeps insertion order, so adapters reach Gson in the order given. A later adapter for the
     * same type replaces the earlier one.
     */
    private val adapters = LinkedHashMap<Type, Any>()

    fun registerTypeAdapter(type: Type, adapter: Any?): RetrofitBuilder {
        // Any other kind of adapter is dropped without an error, because GsonBuilder would reject
        // it with IllegalArgumentException.
        if (adapter is TypeAdapter<*> || adapter is JsonSerializer<*> || adapter is JsonDeserializer<*> || adapter is InstanceCreator<*>) {
            adapters[type] = adapter
        }
        return this
    }

    fun create(): Retrofit {
        val builder = GsonBuilder()
        if (!escapeHtml) builder.disableHtmlEscaping()
        if (serializeNulls) builder.serializeNulls()
        // Registered after the flags are set. Each adapter applies to its exact type only.
        for ((type, adapter) in adapters) builder.registerTypeAdapter(type, adapter)
        return Retrofit(builder.create())
    }
}
