package xa

/**
 * A property descriptor, as handed to descriptor visitors: [u] its dispatch receiver and [v] its
 * extension receiver (null when it has none), [g] true for a mutable (var) property.
 */
interface e0_2 {
    /**
     * Nullable like [v]; visitors must handle a property that has no dispatch receiver.
     */
    val u: u_2?

    val v: u_2?

    val g: Boolean
}
