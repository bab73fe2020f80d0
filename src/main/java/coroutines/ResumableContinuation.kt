package coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A delayed continuation waiting on a [HandlerDispatcher]; resumed without a second dispatch
 * once the handler runs it.
 */
class ResumableContinuation(private val continuation: CancellableContinuation<Unit>) {

    @OptIn(ExperimentalCoroutinesApi::class)
    fun resumeUndispatched(dispatcher: HandlerDispatcher) {
        // Resumes in the caller's thread without dispatch, so call it on the handler's thread.
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
