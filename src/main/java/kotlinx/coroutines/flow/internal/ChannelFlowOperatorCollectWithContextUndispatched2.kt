package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import operators.FlowOperator

// Suspending block that hands the collector to the operator's upstream flow. The receiver is the
// app's FlowOperator: kotlinx.coroutines keeps its ChannelFlowOperator internal.
private fun FlowOperator<*>.collectWithContextUndispatched2(): suspend (FlowCollector<Any?>) -> Unit = { collector ->
    this.flow.collect(collector)
}
