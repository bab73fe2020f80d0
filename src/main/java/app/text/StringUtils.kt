package app.text

/** Null-safe string checks. */
object StringUtils {
    /** True for null or "". */
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    /** True for null, "" or only whitespace. */
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()
}
