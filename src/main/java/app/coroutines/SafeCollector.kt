package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * App-side view of a flow collector that checks each emission against the context it was
 * collected in (kotlinx-coroutines keeps its own SafeCollector internal). [b] is the collect
 * context: the context of the coroutine that called collect.
 */
class SafeCollector<T>(@JvmField val b: CoroutineContext)
