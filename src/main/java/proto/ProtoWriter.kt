package proto

import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Writes protocol-buffer fields to [out]. Numbers, booleans, strings, byte arrays, maps and
 * collections are written directly; any other object is written as a nested message by the
 * encoder registered for its class in [objectEncoders] (a `(value, writer) -> Unit` function),
 * or by [fallback] when none is registered. [valueEncoders] holds the encoders of values written
 * as a single field.
 */
class ProtoWriter(
    private val out: OutputStream,
    @JvmField val objectEncoders: Map<*, *>,
    @JvmField val valueEncoders: Map<*, *>,
    @JvmField val fallback: Any?,
) {
    /** Writes [value] as field [field]; null and default (empty or zero) values are skipped. */
    fun add(field: Int, value: Any?): ProtoWriter {
        // False, zero and empty values write nothing, so a reader sees the default. A negative Int
        // or Long takes ten varint bytes. An enum writes its ordinal, a map writes one entry
        // message per entry, and a collection repeats the field once per item.
        when (value) {
            null -> {}
            is Boolean -> if (value) { writeTag(field, VARINT); writeVarint(1L) }
            is Int -> if (value != 0) { writeTag(field, VARINT); writeVarint(value.toLong()) }
            is Long -> if (value != 0L) { writeTag(field, VARINT); writeVarint(value) }
            is Double -> if (value != 0.0) {
                writeTag(field, FIXED64)
                // Doubles and floats are written little-endian, as the fixed wire types require.
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array())
            }
            is Float -> if (value != 0f) {
                writeTag(field, FIXED32)
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array())
            }
            is CharSequence -> if (value.isNotEmpty()) writeBytes(field, value.toString().toByteArray(Charsets.UTF_8))
            is ByteArray -> if (value.isNotEmpty()) writeBytes(field, value)
            is Enum<*> -> add(field, value.ordinal)
            is Map<*, *> -> for (entry in value.entries) writeMessage(field, entry, defaultMapEncoder)
            is Collection<*> -> for (item in value) add(field, item)
            else -> {
                // The lookup uses the exact runtime class, so a subclass does not match its
                // parent's encoder.
                val encoder = objectEncoders[value.javaClass] ?: fallback
                    ?: throw IllegalArgumentException("No encoder for ${value.javaClass}")
                @Suppress("UNCHECKED_CAST")
                writeMessage(field, value, encoder as (Any?, ProtoWriter) -> Unit)
            }
        }
        return this
    }

    private fun writeMessage(field: Int, value: Any?, encoder: (Any?, ProtoWriter) -> Unit) {
        // The nested message is buffered first because its length prefix has to be written before
        // it.
        val buffer = ByteArrayOutputStream()
        // The child writer shares the encoder maps, so nested objects are encoded the same way.
        encoder(value, ProtoWriter(buffer, objectEncoders, valueEncoders, fallback))
        writeBytes(field, buffer.toByteArray())
    }

    private fun writeBytes(field: Int, bytes: ByteArray) {
        writeTag(field, LENGTH_DELIMITED)
        // The length is a byte count; for a string that is the UTF-8 size, not the character
        // count.
        writeVarint(bytes.size.toLong())
        out.write(bytes)
    }

    /**
     * The tag is the field number shifted left 3 with the wire type in the low bits: field 2,
     * length-delimited gives (2 shl 3) or 2 = 18.
     */
    private fun writeTag(field: Int, wireType: Int) = writeVarint(((field shl 3) or wireType).toLong())

    private fun writeVarint(value: Long) {
        var v = value
        // Seven bits go in each byte, lowest group first, with the high bit set while more bytes
        // follow: 300 writes 0xAC 0x02.
        while (v and 0x7fL.inv() != 0L) {
            out.write(((v and 0x7f) or 0x80).toInt())
            // ushr rather than shr, so a negative value ends after ten bytes instead of looping
            // forever.
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    companion object {
        private const val VARINT = 0
        private const val FIXED64 = 1
        private const val LENGTH_DELIMITED = 2
        private const val FIXED32 = 5

        /** Writes one map entry as a message: the key is field 1, the value field 2. */
        @JvmField
        val defaultMapEncoder: (Any?, ProtoWriter) -> Unit = { entry, writer ->
            entry as Map.Entry<*, *>
            writer.add(1, entry.key)
            writer.add(2, entry.value)
        }
    }
}
