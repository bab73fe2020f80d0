package lifecycle

/**
 * Told when the lifecycle it is registered with starts.
 */
fun interface StartListener {
    /**
     * A fun interface, so a lambda can be registered; keep that reference to remove it later.
     */
    fun onStart()
}
