package m2

/**
 * Told about each media request that ended: its message, request id, status code, and the
 * media position and duration at that moment.
 */
interface c_2 {
    /**
     * elapsed and total are the media position and duration when the request ended.
     */
    fun zza(message: String?, requestId: Long, statusCode: Int, elapsed: Long, total: Long)
}
