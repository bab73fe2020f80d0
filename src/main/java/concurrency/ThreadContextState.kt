package concurrency

import coroutines.ThreadBoundElement
import kotlin.coroutines.CoroutineContext

/**
 * The previous thread-local values of the [n] thread-bound elements of [context], kept while the
 * coroutine runs so that [restore] can put them back (in reverse order).
 */
class ThreadContextState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values: Array<Any?> = arrayOfNulls(n)
    @JvmField val elements: Array<ThreadBoundElement<*>?> = arrayOfNulls(n)
    /**
     * Next free slot while update fills the arrays.
     */
    @JvmField var index: Int = 0

    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext) {
        // Reverse order, so the element installed last is undone first.
        for (i in elements.indices.reversed()) {
            (elements[i] as ThreadBoundElement<Any?>).restoreThreadContext(context, values[i])
        }
    }
}
