// Stands in for kotlinx.coroutines' DispatchException (added in kotlinx-coroutines 1.9; the 1.8 served here lacks it): a dispatcher's own failure while dispatching.
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Thrown when [dispatcher] itself fails (in dispatch or isDispatchNeeded) for [context]; [cause]
 * is that failure, kept apart from the failures of the dispatched blocks.
 */
class DispatchException(
    override val cause: Throwable,
    dispatcher: CoroutineDispatcher,
    context: CoroutineContext,
) : Exception("Coroutine dispatcher $dispatcher threw an exception, context = $context", cause)
