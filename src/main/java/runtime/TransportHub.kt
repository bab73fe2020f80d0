package runtime

import decode.WorkScheduler
import scheduling.EventUploader
import scheduling.WorkSetup
import timing.TimeSource

/**
 * The transport runtime: the clocks events are stamped with, the scheduler and uploader that send
 * them, and the startup work, which runs as soon as the runtime is built so that events left from
 * an earlier run get scheduled.
 */
class TransportHub(
    @JvmField val eventClock: Any,
    @JvmField val uptimeClock: TimeSource,
    @JvmField val scheduler: WorkScheduler,
    @JvmField val uploader: EventUploader,
    @JvmField val workSetup: WorkSetup,
) {
    init {
        // This runs inside the constructor, so building a hub already schedules uploads for events
        // stored earlier.
        workSetup.ensureContextsScheduled()
    }
}
