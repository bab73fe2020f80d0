package app.ui.callbacks

import com.yq0101.android.app.event.EventMessage
import kotlinx.coroutines.flow.FlowCollector

class ObserverCollector(val delegate: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    // Forwards only values of the expected type; index 8 expects strings, all others event messages.
    override suspend fun emit(value: Any?) {
        // Any index other than 8 passes through event messages only; every other value, including
        // null, is dropped silently.
        if (caseIndex != 8) {
            if (value is EventMessage) {
                delegate.emit(value)
            }
            return
        }
        // Index 8 forwards strings only, so null and event messages go nowhere.
        if (value is String) {
            delegate.emit(value)
        }
    }
}
