package references

import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import tracking.TrackedReference

/**
 * Watches objects through [TrackedReference]s on [referenceQueue]; a cleaner thread takes
 * collected references off the queue and passes them to [cleanupReference], which runs the
 * clean-up registered by [track] and forgets the reference.
 */
open class ReferenceCleaner {
    @JvmField
    val referenceQueue = ReferenceQueue<Any>()

    /**
     * The map also keeps each reference reachable. A reference object that is itself collected is
     * never enqueued, and its clean-up would never run.
     */
    private val cleanups = ConcurrentHashMap<TrackedReference, Runnable>()

    /** Tracks [referent]; [onCollected] runs once it has been garbage collected. */
    fun track(referent: Any, onCollected: Runnable): TrackedReference {
        val reference = TrackedReference(referent, referenceQueue)
        cleanups[reference] = onCollected
        return reference
    }

    /** Runs and forgets the clean-up of a collected [reference]. */
    open fun cleanupReference(reference: TrackedReference) {
        // Removing the entry first means each clean-up runs at most once. An unknown reference is
        // ignored.
        cleanups.remove(reference)?.run()
    }
}
