package dispatching

import coroutines.Dispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Dispatch helpers.
 */
object DispatchUtils {
    /**
     * Dispatches [block] on [dispatcher]; a failure of the dispatcher itself is wrapped so it is
     * told apart from task failures.
     */
    @JvmStatic
    fun safeDispatch(dispatcher: Dispatcher, context: CoroutineContext, block: Runnable) {
        try {
            dispatcher.dispatch(context, block)
        } catch (e: Throwable) {
            // The original stays as the cause, so the dispatcher's own failure remains in the
            // stack trace.
            throw IllegalStateException("Coroutine dispatcher $dispatcher threw an exception, context = $context", e)
        }
    }
}
