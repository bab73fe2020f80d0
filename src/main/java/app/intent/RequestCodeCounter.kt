package app.intent

/** The last request code handed out for an activity-result launch; callers take current + 1. */
object RequestCodeCounter {
    /**
     * It starts at 0, so the first code handed out is 1.
     */
    @JvmStatic
    var current: Int = 0
}
