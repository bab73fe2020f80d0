package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException as kxHandle

/**
 * Routes an exception thrown by a coroutine task to the context's exception handler
 * (or the thread's uncaught exception handler when the context has none).
 */
object CoroutineExceptions {
    @JvmStatic
    @OptIn(InternalCoroutinesApi::class)
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        kxHandle(context, exception)
    }
}
