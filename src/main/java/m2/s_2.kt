package m2

/**
 * A pending media request of the client [n]; [f] sets its result once (a second result throws
 * IllegalStateException).
 */
abstract class s_2(@JvmField val n: g) {
    /**
     * Takes the request's final q_2; its kind tells a replaced request from a completed one.
     */
    abstract fun f(result: q_2)
}
