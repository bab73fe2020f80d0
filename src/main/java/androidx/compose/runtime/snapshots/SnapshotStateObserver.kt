package androidx.compose.runtime.snapshots

/**
 * App-side stand-in for Compose's SnapshotStateObserver (Compose is not on the classpath). Sets of
 * states changed by applied snapshots are queued; once drained, [onChanged] is called with them
 * through [onChangedExecutor] (for example a post to the main thread).
 */
class SnapshotStateObserver(
    private val onChangedExecutor: (callback: () -> Unit) -> Unit,
    private val onChanged: (Set<Any>) -> Unit,
) {
    /**
     * Every access holds this list's lock, so queueing and draining from different threads cannot
     * interleave.
     */
    private val pendingChanges = ArrayList<Set<Any>>()

    private fun addChanges(applied: Set<Any>) {
        synchronized(pendingChanges) { pendingChanges.add(applied) }
    }

    /** Takes every queued change out of the queue; empty when nothing changed. */
    private fun drainChanges(): Set<Any> = synchronized(pendingChanges) {
        val changed = LinkedHashSet<Any>()
        pendingChanges.forEach { changed.addAll(it) }
        pendingChanges.clear()
        changed
    }

    companion object {
        /**
         * Apply observer: [applied] is the set of states changed by [snapshot]; the observer
         * queues it and, when there are changes, sends the notification.
         */
        @JvmStatic
        fun b(observer: SnapshotStateObserver, applied: Set<Any>, snapshot: Snapshot) {
            observer.addChanges(applied)
            // Another apply may drain this set first; this call then finds nothing and sends no
            // notification, because the other call's notification already carries the set.
            val changed = observer.drainChanges()
            if (changed.isNotEmpty()) {
                // changed is a new set built by the drain, so sets queued later cannot alter what
                // onChanged receives.
                observer.onChangedExecutor { observer.onChanged(changed) }
            }
        }
    }
}
