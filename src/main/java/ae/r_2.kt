package ae

/** A running call that can be called off; [cancel] stops it (cancellation handlers call it). */
interface r_2 {
    /**
     * Cancellation handlers call this. What stopping means is up to the implementation.
     */
    fun cancel()
}
