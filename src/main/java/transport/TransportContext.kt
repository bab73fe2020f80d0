package transport

import com.google.android.datatransport.Priority

/**
 * Where a batch of logged events goes: the backend's name, optional backend extras and the
 * delivery priority. Events are stored and scheduled per transport context.
 */
abstract class TransportContext {
    abstract val backendName: String

    abstract val extras: ByteArray?

    abstract val priority: Priority

    /**
     * Prints only the size of the extras, never their bytes; null extras count as 0 bytes.
     */
    override fun toString(): String = "TransportContext($backendName, $priority, ${extras?.size ?: 0} bytes of extras)"
}
