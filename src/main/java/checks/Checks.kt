package checks

/** Null checks for required arguments. */
object Checks {
    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> notNull(value: T?): T = value ?: throw NullPointerException("null reference")
}
