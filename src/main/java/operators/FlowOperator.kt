package operators

import kotlinx.coroutines.flow.Flow

/**
 * A flow operator built on an upstream [flow] that it collects from.
 */
interface FlowOperator<T> {
    val flow: Flow<T>
}
