package app.coroutines

import kotlinx.coroutines.Job

/**
 * A coroutine that runs a scoped block (coroutineScope, withContext and the like) as a child of
 * the calling coroutine's job; [parentHandle] links it to that job, or is null once detached.
 */
interface ScopeCoroutine<in T> : Job {
    /**
     * Null once detached, so callers check it before use.
     */
    val parentHandle: ChildHandle?
}
