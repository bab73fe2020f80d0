package components

/**
 * Finds Java classes by their fully qualified name for reflection; null when not found.
 */
fun interface ClassFinder {
    /**
     * Null when the class is absent, not ClassNotFoundException.
     */
    fun findClass(name: String): Class<*>?
}
