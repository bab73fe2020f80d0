package defaults

/**
 * Placeholder two-argument callback used until a real one is assigned. Kind 16 (an item
 * callback with no action yet) ignores its arguments; every kind returns Unit.
 */
class DefaultCallback(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            16 -> Unit
            else -> Unit
        }
        // Every kind, known or not, returns Unit and has no side effect.
        return Unit
    }
}
