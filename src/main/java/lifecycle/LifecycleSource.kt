package lifecycle

/**
 * Something with a lifecycle that [StartListener]s can be registered with.
 */
interface LifecycleSource {
    /**
     * Pass the same listener object to removeListener to detach it.
     */
    fun addListener(listener: StartListener)

    fun removeListener(listener: StartListener)
}
