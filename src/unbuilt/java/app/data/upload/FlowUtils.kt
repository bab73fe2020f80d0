/*
 * Shared pieces for flow code: an empty resumer array, a NULL marker token, a shortcut that fuses
 * a flow with a context, a capacity and an overflow mode, and a runner. The runner starts a
 * suspending block in another context without dispatching it.
 */
package app.data.upload

import concurrency.Marker
import concurrency.ThreadContexts
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow

object FlowUtils {
    @JvmField
    val EMPTY_RESUMERS: Array<Continuation<Unit>?> = emptyArray()
    @JvmField
    val NULL_TOKEN: Marker = Marker("NULL", 0)



    /**
     * Only forwards to fuse. The defaults keep the context empty and suspend on overflow.
     */
    @JvmStatic
    inline fun <T> openChannel(
        flow: FusibleFlow<T>,
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3, // optional channel capacity
        overflow: BufferOverflow = BufferOverflow.SUSPEND,
    ) = flow.fuse(context, capacity, overflow)



    // Runs the block in the new context without dispatching, with thread-local state switched for the call.
    @JvmStatic
    suspend fun <T, R> withContextUndispatched(
        newContext: CoroutineContext,
        value: T,
        countOrElement: Any?,
        block: suspend (T) -> R,
    ): R =
            suspendCoroutineUninterceptedOrReturn { completion ->
                val oldValue = ThreadContexts.update(newContext, countOrElement)
                // The finally block puts the previous thread-local state back, even when the block
                // throws or suspends and control returns here early.
                try {
                    // Wrapping the completion with newContext means the block sees the new
                    // context.
                    block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(completion, newContext))
                } finally {
                    ThreadContexts.restore(newContext, oldValue)
                }
            }

}
