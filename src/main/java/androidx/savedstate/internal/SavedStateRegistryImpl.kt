package androidx.savedstate.internal

/**
 * Default attach callback of a saved-state registry: nothing runs when the registry is attached.
 */
object SavedStateRegistryImpl {
    /**
     * Returns Unit as Any so it fits a callback typed to return Any.
     */
    @JvmStatic
    fun b(): Any = Unit
}
