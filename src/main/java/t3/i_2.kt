package t3

/** A value supplier, implemented by kind-switch classes. */
fun interface i_2 {
    /**
     * The result is untyped and may be null.
     */
    fun get(): Any?
}
