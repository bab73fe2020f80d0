package app.log.event

/** The time window covered by a metrics report: from the last upload ([startMs]) to now ([endMs]). */
data class GlobalLogState(
    @JvmField val startMs: Long,
    @JvmField val endMs: Long,
) : EventSource
