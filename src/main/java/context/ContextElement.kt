package context

import kotlin.coroutines.CoroutineContext

/** An element of a coroutine context. */
typealias ContextElement = CoroutineContext.Element
