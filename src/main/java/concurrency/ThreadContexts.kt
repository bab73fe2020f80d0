package concurrency

import app.data.upload.IdLambda
import coroutines.ThreadBoundElement
import kotlin.coroutines.CoroutineContext

/**
 * Installs and removes the thread-local state of a context's thread-bound elements around a run
 * of a coroutine on the current thread.
 */
object ThreadContexts {
    /** Returned by [update] when the context has no thread-bound element. */
    @JvmField
    val NO_THREAD_ELEMENTS = Marker("NO_THREAD_ELEMENTS", 0)

    /** 0, the lone thread-bound element, or the number of them (see IdLambda kind 1). */
    @JvmStatic
    fun threadContextElements(context: CoroutineContext): Any = context.fold(0, IdLambda(1))!!

    /**
     * Installs the state of [context]'s thread-bound elements; [countOrElement] is the result of
     * [threadContextElements] when already known. Returns what [restore] needs.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any?): Any? {
        // Null means the count was not known yet and is worked out here.
        val count = countOrElement ?: threadContextElements(context)
        return when {
            // A marker instead of state, so restore knows to do nothing.
            count == 0 -> NO_THREAD_ELEMENTS
            // Several elements: the fold keeps each one's previous value in a ThreadContextState.
            count is Int -> context.fold(ThreadContextState(context, count), IdLambda(3) as (ThreadContextState, CoroutineContext.Element) -> ThreadContextState)
            else -> (count as ThreadBoundElement<Any?>).updateThreadContext(context)
        }
    }

    /** Puts back the thread-local state saved by [update]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext, oldState: Any?) {
        when {
            // Compared by identity with the marker.
            oldState === NO_THREAD_ELEMENTS -> return
            oldState is ThreadContextState -> oldState.restore(context)
            else -> {
                // A single element gets its old value back directly; it is found again by folding
                // the context.
                val element = context.fold(null, IdLambda(2) as (ThreadBoundElement<*>?, CoroutineContext.Element) -> ThreadBoundElement<*>?)
                (element as ThreadBoundElement<Any?>).restoreThreadContext(context, oldState)
            }
        }
    }
}
