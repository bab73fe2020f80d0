package r9

/**
 * List helpers used by list and reflection code.
 */
object u_2 {
    /** The list without repeated elements, first occurrence kept, order unchanged. */
    @JvmStatic
    fun <T> B0(items: Iterable<T>): List<T> = items.distinct()

    /** The first element, or null when there is none. */
    @JvmStatic
    fun <T> I0(items: Iterable<T>): T? = items.firstOrNull()
}
