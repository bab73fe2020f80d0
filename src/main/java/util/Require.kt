package util

/**
 * Argument checks that fail fast with the given message.
 */
object Require {
    /** [value] itself; throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun isTrue(message: String, condition: Boolean) {
        // Callers build the message before this call, even when the condition holds.
        if (!condition) throw IllegalArgumentException(message)
    }
}
