package kotlinx.coroutines

import app.coroutines.ChildHandle
import app.coroutines.ScopeCoroutine

/**
 * Access to a job's parent handle (kept under this package by the build): [b_2] reads the handle
 * that links a scope coroutine to its parent job.
 */
object c_2 {
    @JvmField
    val b_2 = ParentHandleField

    /**
     * Uses a safe cast, so any other object, or null, gives null instead of throwing.
     */
    object ParentHandleField {
        /** The parent handle of [job], or null when it is not a scope coroutine or has no parent. */
        fun get(job: Any?): ChildHandle? = (job as? ScopeCoroutine<*>)?.parentHandle
    }
}
