package app.ui.observe

/**
 * Observer body for a request LiveData. Kind 7 routes the value through [holder]'s
 * [CallbackHolder.dispatch]; built with a listener, it hands the value to that listener instead.
 */
class ObserveLambda private constructor(
    private val holder: CallbackHolder<*>,
    private val kind: Int,
    private val listener: ((Any?) -> Any?)?,
) : (Any?) -> Unit {

    constructor(holder: CallbackHolder<*>, kind: Int) : this(holder, kind, null)

    /**
     * Kind -1 sends values to the listener and never to the holder.
     */
    constructor(holder: CallbackHolder<*>, listener: (Any?) -> Any?) : this(holder, -1, listener)

    override fun invoke(value: Any?) {
        // Any kind other than -1 dispatches, so the value 7 itself is not checked.
        when (kind) {
            -1 -> listener?.invoke(value)
            else -> holder.dispatch(value)
        }
    }
}
