package transport

import payload.PayloadEncoding

/**
 * An event's payload bytes together with the encoding they are written in.
 */
class EncodedPayload(val encoding: PayloadEncoding, val bytes: ByteArray) {
    /**
     * Compares bytes by content, because ByteArray's own equals is identity.
     */
    override fun equals(other: Any?): Boolean =
        other is EncodedPayload && encoding == other.encoding && bytes.contentEquals(other.bytes)

    /**
     * Uses a content hash so that hashCode agrees with the content-based equals.
     */
    override fun hashCode(): Int = (encoding.hashCode() * 1000003) xor bytes.contentHashCode()

    /**
     * The bytes are left out of the text.
     */
    override fun toString(): String = "EncodedPayload{encoding=$encoding, bytes=[...]}"
}
