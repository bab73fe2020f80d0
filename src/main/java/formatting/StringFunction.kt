package formatting

/**
 * A function from a value to a label string.
 */
fun interface StringFunction {
    /**
     * Input may be null; the returned label is never null.
     */
    fun apply(p0: Any?): String
}
