package lazyresolve

/**
 * Context of lazy Java-declaration resolution, passed on to the lazily resolved annotations of a
 * Java element.
 */
interface ResolverContext {
    /**
     * The angle brackets keep this name distinct from any valid identifier.
     */
    companion object {
        /** The name given to a declaration that has no name of its own in the source. */
        @JvmField
        val DEFAULT_NAME: String = "<no name provided>"
    }
}
