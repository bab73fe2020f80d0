package coroutines

import android.os.Handler
import kotlin.coroutines.CoroutineContext

/**
 * Dispatcher that runs blocks on [handler]'s thread. When [immediate] is set, no dispatch is
 * needed while already on that thread.
 */
class HandlerDispatcher @JvmOverloads constructor(
    val handler: Handler,
    private val immediate: Boolean = false,
) : Dispatcher() {

    /**
     * Example: with immediate set and the caller already on the handler's looper thread, this
     * gives false and the block runs in place.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !immediate || handler.looper.thread !== Thread.currentThread()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
