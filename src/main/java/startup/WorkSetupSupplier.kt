package startup

/** Provides the `scheduling.WorkSetup` (returned from [get]). */
fun interface WorkSetupSupplier {
    /**
     * The result is untyped and may be null; cast it before use.
     */
    fun get(): Any?
}
