package timing

import android.os.SystemClock

/**
 * A millisecond clock chosen by [kind]: [UPTIME] (5) reads the monotonic time since boot, which
 * measures intervals unaffected by wall-clock changes; any other kind reads the wall clock.
 */
class TimeSource(@JvmField val kind: Int) {

    /** Current time in milliseconds. */
    fun getTime(): Long = when (kind) {
        // elapsedRealtime keeps counting in deep sleep, so intervals that span sleep stay correct.
        UPTIME -> SystemClock.elapsedRealtime()
        else -> System.currentTimeMillis()
    }

    /** Same as [getTime]. */
    fun now(): Long = getTime()

    companion object {
        const val WALL = 0
        // Any kind other than UPTIME, including WALL, reads the wall clock.
        const val UPTIME = 5
    }
}
