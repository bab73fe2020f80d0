package provider

/** Supplies a value on demand (a dependency provider); each call may build a new one. */
fun interface ValueSupplier {
    /**
     * A fun interface, so a lambda can be passed as the supplier.
     */
    fun get(): Any?
}
