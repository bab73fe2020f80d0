package lambdas

/**
 * Click actions that need no target, chosen by [kind]. Kind 23 (the "me" page's official tab
 * background) only consumes the click so it does not reach the views below.
 */
class ClickAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        // Every kind is a no-op, because the listener being set is what consumes the click.
        when (kind) {
            23 -> Unit
            else -> Unit
        }
    }
}
