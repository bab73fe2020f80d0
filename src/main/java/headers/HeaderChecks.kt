package headers

import okhttp3.Headers

/**
 * Validation and adding of HTTP header names and values.
 */
object HeaderChecks {
    /** Throws when [name] is empty or has a character outside printable ASCII (no space). */
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            // Only 0x21-0x7E passes, so spaces, control characters and non-ASCII such as 'é' are
            // rejected.
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name"
            }
        }
    }

    /** Throws when [value] has a control character other than tab. */
    @JvmStatic
    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            // Tab and 0x20-0x7E pass; CR and LF fail, so a value cannot span lines.
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in $name value"
            }
        }
    }

    /** Validates [value] and adds the header to [builder]. */
    @JvmStatic
    fun addHeader(builder: Headers.Builder, name: String, value: String) {
        // Only the value is checked here; the name is not validated.
        checkValue(value, name)
        // Checked before trimming, so leading and trailing spaces pass the check and are then
        // removed.
        builder.add(name, value.trim())
    }
}
