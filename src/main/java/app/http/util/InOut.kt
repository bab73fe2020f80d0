package app.http.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * Lenient Gson readers for the basic types, one per [kind] (see [JsonParser]'s KIND_* fields):
 * 0 String (a non-primitive element is kept as its JSON text), 1 Int, 2 Float, 3 Double, 4 Long.
 * For the number kinds, an empty string or "null" reads as 0.
 */
class InOut(@JvmField val kind: Int) : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any {
        return when (kind) {
            // Objects and arrays are not rejected; they come back as their JSON text.
            0 -> if (json is JsonPrimitive) json.asString else json.toString()
            // Only a blank value becomes 0. Other non-numeric text still makes asInt throw.
            1 -> if (isBlank(json)) 0 else json.asInt
            2 -> if (isBlank(json)) 0f else json.asFloat
            3 -> if (isBlank(json)) 0.0 else json.asDouble
            else -> if (isBlank(json)) 0L else json.asLong
        }
    }

    /** Only empty text or the literal "null" counts as blank; an element without text is not. */
    private fun isBlank(json: JsonElement): Boolean {
        // asString throws for objects and arrays, so they count as not blank and go on to the
        // number conversion.
        return try {
            val text = json.asString
            text == "" || text == "null"
        } catch (e: Exception) {
            false
        }
    }
}
