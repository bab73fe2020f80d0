package t3

/** A one-argument test (input to true/false), implemented by kind-switch classes. */
fun interface g {
    /**
     * Input is untyped; implementations cast it before testing.
     */
    fun apply(input: Any?): Boolean
}
