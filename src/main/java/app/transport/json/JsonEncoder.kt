package app.transport.json

import com.google.gson.GsonBuilder
import java.io.Writer

/**
 * Writes objects as JSON to [writer], using the per-class encoders of an [EncoderConfig] and Gson
 * for everything else. [finish] flushes what was written.
 */
class JsonEncoder(
    @JvmField val writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Any?>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val fallbackEncoder: ((Any) -> Any?)?,
    dateFormat: String?,
) {
    /**
     * Without a date format, Gson keeps its default date rendering.
     */
    private val gson = GsonBuilder().apply { if (dateFormat != null) setDateFormat(dateFormat) }.create()

    /** Writes [value] as one JSON document. */
    fun encode(value: Any?): JsonEncoder {
        gson.toJson(convert(value), writer)
        return this
    }

    /** Flushes the written JSON. */
    fun finish() {
        writer.flush()
    }

    private fun convert(value: Any?): Any? {
        if (value == null) return null
        // Lookups use the exact runtime class, so a subclass of a registered class does not match.
        // Value encoders win over object encoders.
        valueEncoders[value.javaClass]?.let { return it(value) }
        // The object encoder's result is converted one level down, so maps and lists it returns
        // still pass their elements through the encoders.
        objectEncoders[value.javaClass]?.let { return convertNested(it(value)) }
        return when (value) {
            is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to convert(v) }
            is Iterable<*> -> value.map { convert(it) }
            is Array<*> -> value.map { convert(it) }
            is String, is Number, is Boolean, is Char, is Enum<*> -> value
            else -> fallbackEncoder?.let { convertNested(it(value)) } ?: value
        }
    }

    private fun convertNested(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to convert(v) }
        is Iterable<*> -> value.map { convert(it) }
        else -> value
    }
}
