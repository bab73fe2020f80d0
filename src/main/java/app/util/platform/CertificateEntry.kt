package app.util.platform

/**
 * A signing certificate known by its encoded bytes; two entries are equal when their bytes are.
 */
abstract class CertificateEntry {
    /** The certificate's encoded bytes. */
    abstract fun bytes(): ByteArray

    /**
     * Equality compares byte contents, not array identity. hashCode uses the same contents, so
     * entries work in sets and as map keys.
     */
    override fun equals(other: Any?): Boolean =
        other is CertificateEntry && bytes().contentEquals(other.bytes())

    override fun hashCode(): Int = bytes().contentHashCode()
}

/** A [CertificateEntry] over bytes it is given (for example a package's signature). */
class ByteCertificateEntry(private val data: ByteArray) : CertificateEntry() {
    override fun bytes(): ByteArray = data
}
