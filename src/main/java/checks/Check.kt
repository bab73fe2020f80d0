package checks

/** Argument and state checks that fail fast with the given message. */
object Check {
    /** Returns [value], or throws NullPointerException with [message] when it is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, message: Any?): Any =
        value ?: throw NullPointerException(message.toString())

    /** Throws IllegalStateException with [message] when [condition] is false. */
    @JvmStatic
    fun checkState(condition: Boolean, message: Any?) {
        // A null message gives the text "null"; toString() runs only on failure.
        if (!condition) throw IllegalStateException(message.toString())
    }
}
