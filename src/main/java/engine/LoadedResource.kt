package engine

/**
 * A loaded resource passed through the image pipeline (bitmap, drawable, bytes...); [get] gives
 * the wrapped value.
 */
interface LoadedResource {
    /**
     * May be null; callers cast it to the type they expect.
     */
    fun get(): Any?
}
