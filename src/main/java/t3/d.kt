package t3

/** A one-argument function object (input to output), implemented by kind-switch classes. */
fun interface d {
    /**
     * Input and output are untyped; implementations cast as needed.
     */
    fun apply(input: Any?): Any?
}
