package callbacks

import com.yq0101.android.app.event.EventMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

/**
 * A view of an event stream that lets through only the events one screen cares about. Kind 0:
 * [EventMessage]s only; any other kind passes every event.
 */
class EventFilterFlow(source: Flow<Any?>, kind: Int) : Flow<Any?> by when (kind) {
    /**
     * Events of other types are dropped, not held for later.
     */
    0 -> source.filter { it is EventMessage }
    else -> source
}
