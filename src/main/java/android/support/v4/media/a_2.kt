package android.support.v4.media

/**
 * Shared string-building helpers: each joins its arguments in the order shown, so
 * f(3, 2, "toIndex (", ") is greater than size (", ").") gives "toIndex (3) is greater than size (2).".
 */
object a_2 {
    /** Joins three strings; a null prints as "null". */
    @JvmStatic
    fun D(s1: String?, s2: String?, s3: String?): String = StringBuilder().append(s1).append(s2).append(s3).toString()

    /** The element at [index] of [list]. */
    @JvmStatic
    fun d(index: Int, list: List<*>): Any? = list[index]

    /** s1 + a + s2 + b + s3. */
    @JvmStatic
    fun f(a: Int, b: Int, s1: String?, s2: String?, s3: String?): String = s(a, b, s1, s2, s3).toString()

    /** prefix + value, e.g. (7, "0") gives "07". */
    @JvmStatic
    fun g(value: Int, prefix: String?): String = StringBuilder().append(prefix).append(value).toString()

    /** A builder holding s1 + a + s2 + b + s3, for the caller to append more. */
    @JvmStatic
    fun s(a: Int, b: Int, s1: String?, s2: String?, s3: String?): StringBuilder =
        StringBuilder().append(s1).append(a).append(s2).append(b).append(s3)
}
