package tracking

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference registered with a reference queue, so a cleaner thread learns (by taking it
 * off the queue) when the tracked object has been collected and can drop what it kept for it.
 */
open class TrackedReference(referent: Any, queue: ReferenceQueue<Any>?) : WeakReference<Any>(referent, queue)
