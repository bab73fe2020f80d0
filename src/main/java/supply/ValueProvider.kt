package supply

/** A provider of one dependency: [get] builds or returns the value. */
interface ValueProvider {
    /**
     * Whether each call builds a new value is up to implementations.
     */
    fun get(): Any?
}
