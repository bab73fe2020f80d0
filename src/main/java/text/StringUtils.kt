package text

/**
 * Null-safe string checks and padding.
 */
object StringUtils {
    /** True for null or "". */
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    /** True for null, "" or whitespace only. */
    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()

    /** [s] left-padded with '0' to [length] characters, e.g. padLeft(2, "3") gives "03". */
    @JvmStatic
    fun padLeft(length: Int, s: String): String = s.padStart(length, '0')
}

/**
 * String prefix checks.
 */
object StringUtils2 {
    /**
     * False for a null string; with ignoreCase true, "ABC" starts with "ab".
     */
    @JvmStatic
    fun startsWith(s: String?, prefix: String, ignoreCase: Boolean): Boolean =
        s != null && s.startsWith(prefix, ignoreCase)
}
