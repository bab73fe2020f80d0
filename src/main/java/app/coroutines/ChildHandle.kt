package app.coroutines

import kotlinx.coroutines.Job

/** The link from a child job to its [parent] job (null when the child has no parent). */
interface ChildHandle {
    /**
     * Read-only: the handle exposes the parent but cannot change it.
     */
    val parent: Job?
}
