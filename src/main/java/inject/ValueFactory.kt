package inject

/** Supplies a value on demand (a provider in the app's small dependency wiring). */
fun interface ValueFactory {
    /**
     * The result is untyped and may be null.
     */
    fun get(): Any?
}
