package session

import tasks.TaskSource

/**
 * State of one connection to a cast device: its [state] ([DISCONNECTED], [CONNECTING] or
 * [CONNECTED]) and the request waiting for the device's answer ([pendingTask]), which is only
 * swapped while holding [lock].
 */
class CastConnection {
    /**
     * Public so that callers swapping pendingTask can synchronize on the same object.
     */
    @JvmField val lock = Any()

    /**
     * Volatile so that ensureConnected sees a state written by another thread without taking the
     * lock.
     */
    @Volatile
    @JvmField
    var state: Int = DISCONNECTED

    @JvmField var pendingTask: TaskSource? = null

    /** Throws IllegalStateException unless the device is connected. */
    fun ensureConnected() {
        check(state == CONNECTED) { "Not connected to device" }
    }

    /** Fails the pending request with [statusCode] and forgets it; nothing happens without one. */
    fun failPending(statusCode: Int) {
        synchronized(lock) {
            // trySetException does not throw when the task has already completed.
            pendingTask?.trySetException(StatusException(statusCode))
            pendingTask = null
        }
    }

    /** A cast request that ended with a non-success [statusCode]. */
    class StatusException(@JvmField val statusCode: Int) : Exception("Cast request failed with status $statusCode")

    companion object {
        /**
         * The codes are not in connection order, so compare states only for equality.
         */
        const val DISCONNECTED = 1
        const val CONNECTING = 3
        const val CONNECTED = 2
    }
}
