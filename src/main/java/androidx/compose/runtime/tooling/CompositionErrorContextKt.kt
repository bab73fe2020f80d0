package androidx.compose.runtime.tooling

/**
 * Default of the composition-local that carries the composition error context: no context is
 * provided, so the default is null.
 */
object CompositionErrorContextKt {
    /**
     * Every call returns null, so readers must handle the absence of a context.
     */
    @JvmStatic
    fun a(): Any? = null
}
