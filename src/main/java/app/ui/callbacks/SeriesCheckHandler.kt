package app.ui.callbacks

/**
 * Result of the series check made before picking media to upload: kind 0 (success) hands the
 * series data to [onChecked], kind 1 (error) hands it null, so picking goes on either way.
 * [onChecked] is a one-argument callback, or a no-argument action.
 */
class SeriesCheckHandler(
    private val onChecked: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        // An error result is replaced by null, so picking still goes on.
        val value = if (kind == 0) result else null
        // A callback of any other type is not called.
        when (val next = onChecked) {
            is Function1<*, *> -> (next as (Any?) -> Any?).invoke(value)
            is Function0<*> -> next.invoke()
            is Runnable -> next.run()
        }
        return Unit
    }
}
