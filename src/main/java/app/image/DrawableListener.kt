package app.image

/** Told when an image load finished ([onResourceReady] with the drawable) or was cleared. */
interface DrawableListener {
    /**
     * The resource is typed Any, so implementers cast it.
     */
    fun onResourceReady(resource: Any)

    fun onLoadCleared()
}
