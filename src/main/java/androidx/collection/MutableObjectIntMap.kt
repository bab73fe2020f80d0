package androidx.collection

/**
 * A map from objects to ints (the runtime keeps, for each state object a scope read, the token of
 * the composition that read it). Only what the app's code calls is declared.
 */
class MutableObjectIntMap<K> {
    /**
     * LinkedHashMap keeps insertion order, so forEach and removeIf visit keys in the order they
     * were first set.
     */
    private val map = LinkedHashMap<K, Int>()

    val size: Int get() = map.size

    /**
     * A missing key throws instead of giving 0.
     */
    operator fun get(key: K): Int = map[key] ?: throw NoSuchElementException("There is no key $key in the map")

    operator fun set(key: K, value: Int) {
        map[key] = value
    }

    /** Removes every entry for which [predicate] returns true. */
    fun removeIf(predicate: (K, Int) -> Boolean) {
        map.entries.removeAll { predicate(it.key, it.value) }
    }

    /** Calls [block] with each key and value. */
    fun forEach(block: (K, Int) -> Unit) {
        map.forEach { (k, v) -> block(k, v) }
    }
}
