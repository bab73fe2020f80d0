package reactive

/** The work of a single-result job: runs it when subscribed and reports to the [Emitter]. */
fun interface OnSubscribe {
    /**
     * Runs the job and reports its outcome through emitter.
     */
    fun subscribe(emitter: Emitter)
}
