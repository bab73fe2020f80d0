package castapi

/**
 * A client connected to the Cast service. [p] returns the connected service interface (a
 * [CastServiceProxy]); calling it before the connection is up, or after it dropped, throws.
 */
open class CastServiceClient {
    /** Set when the service connection comes up, cleared when it goes away. */
    @Volatile
    @JvmField
    var service: CastServiceProxy? = null

    /**
     * The volatile field is read once, so a disconnect on another thread gives either the old
     * proxy or the exception.
     */
    fun p(): Any =
        service ?: throw IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.")
}
