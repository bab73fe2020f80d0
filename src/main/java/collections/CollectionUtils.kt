package collections

/**
 * Small list helpers.
 */
object CollectionUtils {
    /** The first [count] items of [list] (all of them if there are fewer); empty for null. */
    @JvmStatic
    fun <T> limit(count: Int, list: List<T>?): List<T> = list?.take(count.coerceAtLeast(0)) ?: emptyList()

    /** A new ArrayList with the items of [items]; empty for null. */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>?): ArrayList<T> = if (items == null) ArrayList() else ArrayList(items)

    /** True when [index] is not a valid position of [list] (always true for a null list). */
    @JvmStatic
    fun <T> isOutOfBounds(index: Int, list: List<T>?): Boolean = list == null || index < 0 || index >= list.size
}
