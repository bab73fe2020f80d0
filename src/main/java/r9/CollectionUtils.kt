package r9

/**
 * Null-safe list copies.
 */
object CollectionUtils {
    /** A read-only copy of [items]; null gives an empty list. */
    @JvmStatic
    fun <T> toList(items: Iterable<T>?): List<T> = items?.toList() ?: emptyList()

    /** A new mutable copy of [items]; null gives an empty list. */
    @JvmStatic
    fun <T> toMutableList(items: Iterable<T>?): MutableList<T> = items?.toMutableList() ?: ArrayList()
}
