package app.ui.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filtered view of an event flow. Kind 3 passes on only strings (the WeChat auth codes posted to
 * the auth flow); other kinds pass every non-null value.
 */
class FlowWrapper(private val source: Flow<*>, private val kind: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect starts a new collection of [source].
        source.collect { value ->
            when (kind) {
                // A null value is never emitted, since it is not a String.
                3 -> if (value is String) collector.emit(value)
                else -> if (value != null) collector.emit(value)
            }
        }
    }
}
