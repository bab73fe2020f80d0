package reactive

/** Receives the single outcome of a background job: a value, or the error it failed with. */
interface Emitter {
    /**
     * This or onError reports the job's one outcome.
     */
    fun onSuccess(value: Any?)

    fun onError(error: Throwable)
}
