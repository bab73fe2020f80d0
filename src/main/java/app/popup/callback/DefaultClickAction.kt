package app.popup.callback

/**
 * The do-nothing action used where a caller leaves a click/dismiss callback at its default: kind 2
 * is the no-argument default (retry, cancel, dismiss), kind 0 the two-argument default
 * (action, bitmap) of a poster preview. Calling it changes nothing, so the popup or list it belongs
 * to simply keeps its own behaviour (e.g. a dialog just closes).
 */
class DefaultClickAction(private val kind: Int) : () -> Unit, (Any?, Any?) -> Unit {

    override fun invoke() = Unit

    override fun invoke(p1: Any?, p2: Any?) = Unit

    /**
     * The kind is the only state that tells two defaults apart.
     */
    override fun toString(): String = "DefaultClickAction(kind=$kind)"
}
