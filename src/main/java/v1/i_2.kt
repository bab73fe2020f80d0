package v1

import com.google.android.datatransport.Priority
import transport.TransportContext

/**
 * The plain value implementation of [TransportContext]; two contexts are equal when name,
 * extras bytes and priority are equal.
 */
class i_2(
    override val backendName: String,
    override val extras: ByteArray?,
    override val priority: Priority,
) : TransportContext() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Accepts any TransportContext, not only i_2, so matching fields compare equal across
        // implementations.
        if (other !is TransportContext) return false
        // Arrays.equals compares extras by content and treats two null arrays as equal.
        return backendName == other.backendName && priority == other.priority &&
            java.util.Arrays.equals(extras, other.extras)
    }

    /**
     * Arrays.hashCode matches that comparison: a content hash, and 0 for null extras.
     */
    override fun hashCode(): Int =
        ((backendName.hashCode() * 1000003) xor java.util.Arrays.hashCode(extras)) * 1000003 xor priority.hashCode()
}
