package clock

/** A source of the current time in milliseconds (wall time or time since boot, per implementation). */
interface TimeClock {
    /**
     * Values from different implementations must not be compared or mixed.
     */
    fun elapsedTime(): Long
}
