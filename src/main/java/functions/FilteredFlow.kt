package functions

import com.yq0101.android.app.event.EventMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Event-bus view that passes on only [EventMessage]s from [source]; other values (and null) are
 * dropped. The kind names the screen that subscribes (8 IP detail, 9 "me" page); every kind
 * filters the same way.
 */
class FilteredFlow(@JvmField val source: Flow<*>, @JvmField val kind: Int) : Flow<EventMessage> {
    override suspend fun collect(collector: FlowCollector<EventMessage>) {
        source.collect { value ->
            if (value is EventMessage) {
                collector.emit(value)
            }
        }
    }
}
