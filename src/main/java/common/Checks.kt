package common

/**
 * Precondition helpers.
 */
object Checks {
    /** Returns [value], or throws a NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T {
        // Only null is rejected; 0, empty strings and empty collections pass.
        if (value == null) throw NullPointerException("null reference")
        return value
    }

    /** Returns [value], or throws a NullPointerException with [message] when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
