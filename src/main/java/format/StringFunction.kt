package format

/**
 * Turns a value into its display text.
 */
fun interface StringFunction {
    /**
     * Input may be null; the returned text is never null.
     */
    fun format(factor: Any?): String
}
