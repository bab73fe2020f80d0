package scheduling

/**
 * How upload jobs are scheduled: the first retry waits [baseDelayMs], each further attempt
 * doubles it, never beyond [maxDelayMs]. [jobService] is the JobService that runs the upload.
 */
class SchedulingConfig @JvmOverloads constructor(
    @JvmField val jobService: Class<*>? = null,
    @JvmField val baseDelayMs: Long = 30_000L,
    @JvmField val maxDelayMs: Long = 24L * 60 * 60 * 1000,
) {
    /** Delay before upload attempt [attempt] (1 = first). */
    fun delayFor(attempt: Int): Long {
        if (attempt <= 1) return 0L
        // The cap at 30 keeps the shift from overflowing. Attempt 2 waits 30 s, attempt 3 waits 60
        // s, attempt 4 waits 120 s.
        val shift = (attempt - 2).coerceAtMost(30)
        return (baseDelayMs shl shift).coerceIn(0L, maxDelayMs)
    }
}
