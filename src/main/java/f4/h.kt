package f4

/**
 * Receives an int value (a code or position reported by a component).
 */
fun interface h {
    /**
     * What the value means depends on the component reporting it.
     */
    fun b(value: Int)
}
