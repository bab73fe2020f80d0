package app.sequence

/** A lazily iterated sequence of list items, read through [iterator]. */
fun interface ItemSequence<out T> : Sequence<T> {
    /**
     * This is the single abstract method, so a lambda can implement it.
     */
    override fun iterator(): Iterator<T>
}
