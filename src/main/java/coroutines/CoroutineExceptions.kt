package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Routes an exception thrown by a coroutine task to the context's exception handler, or to the
 * current thread's uncaught exception handler when the context has none.
 */
object CoroutineExceptions {
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[CoroutineExceptionHandler]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (t: Throwable) {
            // A failing handler's error is kept as suppressed on the original, unless it is that
            // same exception, which cannot suppress itself.
            if (t !== exception) exception.addSuppressed(t)
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
