package androidx.compose.runtime.tooling

/**
 * Collects the errors thrown while composing, so tooling can report where in the composition they
 * happened.
 */
class CompositionErrorContextImpl {
    /** The errors passed to [a], in order. */
    @JvmField
    val errors: MutableList<Any?> = ArrayList()

    companion object {
        /** Records [error] in [context]. */
        @JvmStatic
        fun a(context: CompositionErrorContextImpl, error: Any?): Any {
            // Nulls and repeats are kept exactly as given, in call order.
            context.errors.add(error)
            return Unit
        }
    }
}
