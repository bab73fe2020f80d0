package image.cache

/**
 * Supplies a value computed on demand (e.g. whether a decoding workaround is needed).
 */
fun interface j {
    /**
     * The result is untyped and may be null; callers convert it themselves.
     */
    fun get(): Any?
}
