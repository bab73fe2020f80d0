package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import operators.FlowOperator

// Suspending block that hands the collector to the operator's upstream flow.
private fun ChannelFlowOperator<*, *>.collectWithContextUndispatched2(): suspend (FlowCollector<Any?>) -> Unit = { collector ->
    (this as FlowOperator<*>).flow.collect(collector)
}
