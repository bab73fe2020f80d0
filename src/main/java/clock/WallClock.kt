package clock

/** [TimeClock] reading wall-clock time (System.currentTimeMillis), used to stamp events. */
class WallClock : TimeClock {
    /**
     * Wall time can jump when the device clock is changed.
     */
    override fun elapsedTime(): Long = System.currentTimeMillis()
}
