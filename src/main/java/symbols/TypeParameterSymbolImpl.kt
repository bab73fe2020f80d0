package symbols

/**
 * Base of lazily resolved type parameter descriptors; [initialized] turns true once its bounds
 * have been computed.
 */
abstract class TypeParameterSymbolImpl {
    /**
     * Volatile so that other threads see the flag once the bounds are computed.
     */
    @Volatile
    @JvmField
    var initialized: Boolean = false
}
